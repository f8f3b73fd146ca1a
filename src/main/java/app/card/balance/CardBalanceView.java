/*
 * Declares the card-entry fields the balance presenters read and fill: card number, masked and
 * full PAN, CVV2, expiry and second password. Through BillActionListener it also supplies the
 * confirmation-dialog calls that the presenters use for picking an expiry date.
 */
package app.card.balance;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;

public interface CardBalanceView extends BalanceBaseView, BillActionListener {
    String getCardNumber();

    void setCardNumber(String cardNumber);

    void setMaskedPan(String maskedPan);

    String getCvv2();

    void setCvv2(String cvv2);

    String getExpiry();

    void setExpiryDate(String expiryDate);

    String getSecondPassword();

    void setPan(String pan);
}
