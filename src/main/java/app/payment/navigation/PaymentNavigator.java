/*
 * Callbacks for a payment flow: open another activity with serializable extras and a request code,
 * or report a finished payment.
 */
package app.payment.navigation;

import com.gallaren.sekeh.model.generals.PaymentTransactionModel;

import java.io.Serializable;
import java.util.Map;

public interface PaymentNavigator {
    void navigateTo(Class activity, Map<String, Serializable> dataToSend, int requestCode);
    void onPaymentDone(PaymentTransactionModel model);
}
