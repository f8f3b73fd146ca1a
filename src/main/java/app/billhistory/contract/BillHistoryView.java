/*
 * Combines five view interfaces into one contract, and adds two calls: one starts a timer and one
 * shows a description string.
 */
package app.billhistory.contract;

import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

public interface BillHistoryView extends TitleView, LoadingView, Navigator, ErrorView, MessageView {
    void startTimer();

    void showText(String description);
}
