/*
 * Screen contract for starting a bill payment with its bill, payee and loan data, or cancelling
 * it.
 */
package app.payment;

import app.payment2.LoanRequest;
import payee.Payee;

public interface BillPaymentView {
    void startPayment(String bill, String payId, boolean isAmountEdit, LoanRequest loanRequest, String name, Payee payee);

    void onCancel();
}
