/*
 * View contract for bill history: it combines the message, title, loading, navigation and error
 * views it extends, and adds display methods for bill id, amount, date, status and code, each
 * given as a string.
 */
package app.bill.history;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.Navigator;

public interface BillHistoryView extends MessageView, TitleView, LoadingView, Navigator, ErrorView {
    void showBillId(String value);

    void showAmount(String value);

    void showDate(String value);

    void showStatus(String value);

    void showCode(String value);
}
