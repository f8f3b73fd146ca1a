/*
 * Screen contract for card payment, combining payment navigation, card balance display, errors,
 * messages and navigation with the form setters.
 */
package cardpayment;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;

import listener.ItemClickListener;

import app.card.balance.CardBalanceView;
import app.payment.navigation.PaymentNavigator;

public interface CardPaymentView extends PaymentNavigator, CardBalanceView, ErrorView, MessageView, Navigator {
    @Override
    void setMaskedPan(String maskedPan);
    /**
     * This and setSecondPin are declared here; the setters and dialog methods marked with Override
     * come from the parent interfaces.
     */
    void setCardInputEnabled(boolean allowCardPicking);
    @Override
    void setCvv2(String value);
    @Override
    void showConfirmation(String message, String pan, ItemClickListener listener);
    @Override
    void hideConfirmation();
    @Override
    void setExpiryDate(String date);

    void setSecondPin(String pin);
}
