package billhistory;

import android.widget.LinearLayout;

import loading.LoaderCallback;

/**
 * Fills one row view for the given bill id and reports loading state through loaderListener.
 */
public interface BillRowRenderer {
    void renderRow(String billId, LinearLayout rowView, LoaderCallback loaderListener);
}
