/*
 * View contract for bill payment: it inherits title, loading, error, message, navigation and
 * context access, and adds a retry hook and a display of bill and amount.
 */
package app.bill.payment2;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

public interface BillPaymentView extends TitleView, LoadingView, ErrorView, MessageView, Navigator,
        ContextProvider {
    void onRetry();

    void showBillDetails(String bill, String amount);
}
