/*
 * Single-method callback that hands over a PaymentTransactionModel through onPaymentReady.
 */
package app.payment.navigation;

import com.gallaren.sekeh.model.generals.PaymentTransactionModel;

public interface PaymentReadyCallback {
    void onPaymentReady(PaymentTransactionModel model);
}
