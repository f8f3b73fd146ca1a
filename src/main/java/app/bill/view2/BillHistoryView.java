/*
 * Declares the bill history screen contract, joining navigation, balance, error, message and
 * navigator roles and adding calls to show a bill id, an exception, a bill list and plain
 * messages.
 */
package app.bill.view2;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.model.ExceptionModel;

import app.card.balance.BalanceBaseView;

import app.payment.navigation.PaymentNavigator;

import listener.ActionCallback;

public
interface BillHistoryView extends PaymentNavigator, BalanceBaseView, ErrorView, MessageView, Navigator {
    void showBillId(long id);

    void showException(ExceptionModel e);

    @Override
    void dismissWait();

    void showBillList(ActionCallback callback);

    @Override
    void showWait();

    void showMessage(String s);
}
