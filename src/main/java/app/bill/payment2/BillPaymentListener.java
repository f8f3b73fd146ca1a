/*
 * Callbacks to start a bill payment with its amount, balance flag and request data, or to cancel.
 */
package app.bill.payment2;

import etf.PaymentRequestData;
import etf.PaymentResponse;

public interface BillPaymentListener {
    void startPayment(String amount, String bill, boolean applyBalance, PaymentResponse scheduleData, PaymentRequestData paymentRequestData);

    void onCancel();
}
