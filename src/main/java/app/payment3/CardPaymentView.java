/*
 * View contract that inherits title, loading, error, message, navigation, bottom-sheet and
 * bill-action roles, and adds showing a minimum balance string, a CardModel and a card number
 * string, plus hiding the keyboard.
 */
package app.payment3;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.CardModel;

public interface CardPaymentView extends TitleView, LoadingView, ErrorView, MessageView, Navigator, BottomSheetHost, BillActionListener {
    void showBalance(String minimumBalance);

    void showCard(CardModel card);

    void showCardNumber(String cardNumber);

    void hideKeyboard();

}
