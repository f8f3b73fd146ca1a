package app.payment3;

import android.content.Intent;

import java.math.BigDecimal;

public interface BillPaymentView {
    void onActivityResult(int requestCode, Intent data);

    void onCancel();

    void showInfo(String type);

    /**
     * cancelable is a boxed Integer, so null can be passed.
     */
    void showBillDetails(String toString, String paymentId, BigDecimal amount, String s, Integer cancelable, String firstName, String number);
}
