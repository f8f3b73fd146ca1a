/*
 * View contract joining the loading, title, navigation, message and error views with two text
 * calls, one given a cheque id and one given a card number.
 */
package app.cards;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryView extends LoadingView, TitleView, Navigator, MessageView , ErrorView {
    void showErrorText(String chequeId);
    void showMessage(String cardNumber);
}
