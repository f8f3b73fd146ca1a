/*
 * Screen contract that merges loading, title, error, message, navigation and reload abilities with
 * setters for the shown payment code and amount, which HyperQrPaymentHandler drives.
 */
package qrpayment;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.Reloadable;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryView extends LoadingView, TitleView, ErrorView,
        MessageView, Navigator, Reloadable {

    void setPaymentCode(String paymentCode);

    void setAmount(String amount);

}
