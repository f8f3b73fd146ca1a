package app.mostused;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;

/**
 * The sheet that adds a most-used entry: it shows the labels of the entry's type, collects a
 * title and a value (typed or scanned) and closes once the entry is saved.
 */
public interface AddMostUsedView extends LoadingView, MessageView, ErrorView {
    void setLabels(@StringRes int title, int drawable, @StringRes int desc, @StringRes int hint);

    void setValue(String value);

    String getTitle();

    String getValue();

    void setScanButtonVisible(boolean visible);

    void openScanner();

    void dismiss();

    FragmentActivity getActivity();
}
