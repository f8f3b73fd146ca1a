/*
 * Fills one LinearLayout row for a bill id, given a SkeletonScreen loader.
 */
package billhistory;

import android.widget.LinearLayout;

import com.ethanhua.skeleton.SkeletonScreen;

public interface BillRowRenderer {
    void renderRow(String billId, LinearLayout rowView, SkeletonScreen loaderListener);
}
