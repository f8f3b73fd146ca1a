/*
 * Declares the screen contract for card transfer. It merges the card-payment, title, loading,
 * message, error and navigation contracts and adds one setter for the displayed card number.
 */
package cardtransfer;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import cardpayment.CardPaymentView;

public interface CardTransferView extends CardPaymentView, TitleView, LoadingView, MessageView, ErrorView, Navigator {
    void setCardNumber(String card);
}
