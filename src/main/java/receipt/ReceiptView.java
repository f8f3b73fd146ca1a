/*
 * Presenter contract that is a PaymentReadyCallback and adds no methods of its own.
 */
package receipt;

import app.payment.navigation.PaymentReadyCallback;

public interface ReceiptView extends PaymentReadyCallback {
}
