/*
 * The view contract for the identity entry screen. It adds a dismiss call to the loading, error
 * and message capabilities.
 */
package app.identity;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;

public interface MostUsedView extends LoadingView, ErrorView, MessageView {
    void dismiss();
}
