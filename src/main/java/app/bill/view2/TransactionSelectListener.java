/*
 * Callback invoked with the payment transaction a user picks.
 */
package app.bill.view2;

import com.gallaren.sekeh.model.generals.PaymentTransactionModel;

public interface TransactionSelectListener {
    void onTransactionSelected(PaymentTransactionModel transactionModel);
}
