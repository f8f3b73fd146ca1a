/*
 * Gathers title, loading, message, error, navigation and card-balance view roles into one screen
 * contract, and adds showMessage, which takes only a text string.
 */
package app.cardpin;

import app.card.balance.CardBalanceView;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillPaymentView extends TitleView, LoadingView, MessageView, ErrorView, Navigator, CardBalanceView {

    void showMessage(String message);
}
