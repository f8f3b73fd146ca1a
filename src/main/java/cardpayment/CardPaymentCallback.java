/*
 * Actions a card payment screen forwards to its presenter: picking a stored card, opening the card
 * list, entering a number, and submitting a payment.
 */
package cardpayment;

import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;

public interface CardPaymentCallback {
    void onCardSelected(CardModel card);
    void openBestCards();
    void onPanEntered(String value);
    void onPaymentSubmit(PaymentTransactionModel transaction, String cardNumber, String secondPass, String cvv2, String expiryDate);
}
