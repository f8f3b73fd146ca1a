/*
 * Charge-history screen contract that combines the loading, error, navigation and message
 * capabilities with an init hook and an error display that takes only a string.
 */
package app.charge;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;

public interface ChargeHistoryView extends LoadingView, ErrorView, Navigator, MessageView {

    void init();

    void showError4(String message);
}
