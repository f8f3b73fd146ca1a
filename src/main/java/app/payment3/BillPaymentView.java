package app.payment3;

import android.content.Intent;

import java.math.BigDecimal;

public interface BillPaymentView {
    void onActivityResult(int requestCode, Intent data);

    void onCancel();

    void showInfo(String date);

    /**
     * personType is a boxed Integer, so null can be passed.
     */
    void showBillDetails(String pan, String chequeId, BigDecimal amount, String dueDate, Integer personType, String payerCode, String publicKey);
}
