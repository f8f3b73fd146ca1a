/*
 * Defines the callbacks a bill history screen must offer, adding display, warning, progress and
 * refresh methods to the inherited title, message and bill-action contracts.
 */
package app.bill.view;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryView extends TitleView, MessageView, BillActionListener {
    void showDetail(String pan);

    String getTitle2(String pan);

    void showInfo(String pan);

    void showMessage(String bankName);

    void showWarning(String expiryDate);

    void hideProgress();

    void setRefreshing(boolean isDefaultCard);
}
