/*
 * Builds a bill-payment model from a bill ID, a payment ID, an amount and optional extra data, and
 * draws its top receipt section into a ViewStub. ReceiptBuilder collects the four values. Its
 * build() passes them to the package-private constructor, which writes them into the inherited
 * request's command params. The receipt view holder reads those params back and picks one of two
 * layouts, depending on whether the extra data carries a non-empty fine type. The tracking code is
 * read from the same params.
 */
package bills;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;

public class BillPaymentReceipt extends BillPaymentModel {
    /**
     * Writes straight into the inherited request.commandParams, so request and its commandParams
     * must already exist when this runs; data may be null, and the receipt view handles that case.
     */
    BillPaymentReceipt(String billId, String payId, long amount, AdditionalData data) {
        this.additionalData = data;
        this.request.commandParams.billId = billId;
        this.request.commandParams.paymentId = payId;
        this.request.commandParams.amount = amount;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                TextView amount;
                View receiptView;
                // Null extra data, a null fine type or an empty fine type all lead to the plain
                // bill layout; only a non-empty fine type selects the car-penalty layout.
                if (additionalData == null || additionalData.getFineType() == null || additionalData.getFineType().isEmpty()) {
                    stub.setLayoutResource(R.layout.inquery_bill_view);
                    receiptView = stub.inflate();

                    TextView title = receiptView.findViewById(R.id.BillTitle);
                    TextView billID = receiptView.findViewById(R.id.BillId);
                    TextView billPayment = receiptView.findViewById(R.id.BillPayment);
                    amount = receiptView.findViewById(R.id.amount);
                    billID.setText(request.commandParams.billId);
                    // The payment ID is shown with its leading zeros stripped by FormatUtils,
                    // while the bill ID is shown unchanged.
                    billPayment.setText(FormatUtils.stripLeadingZeros(request.commandParams.paymentId));
                    // When there is no extra data, the title falls back to a fixed string literal.
                    title.setText(additionalData != null ? additionalData.name : "\u0642\u0628\u0636 \u062e\u062f\u0645\u0627\u062a\u06cc");
                    // The amount is turned into text, grouped by thousands and followed by a fixed
                    // suffix string; the car-penalty branch below uses the same formatting.
                    amount.setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatThousandsText(request.commandParams.amount.toString())));

                } else {
                    stub.setLayoutResource(R.layout.inquery_bill_car_penalty_view);
                    receiptView = stub.inflate();

                    TextView txtType = receiptView.findViewById(R.id.txtType);
                    amount = receiptView.findViewById(R.id.txtAmount);
                    txtType.setText(additionalData.getFineType());
                    amount.setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatThousandsText(request.commandParams.amount.toString())));

                }
                // Returns the same stub, now inflated, rather than the inflated view.
                return stub;
            }
        };
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    public static class ReceiptBuilder {
        String billId;
        String paymentId;
        Long amount;
        AdditionalData additionalData;

        /**
         * If setAmount was never called, amount is still null, and unboxing it for the
         * constructor's long parameter throws NullPointerException.
         */
        public BillPaymentReceipt build() {
            return new BillPaymentReceipt(billId, paymentId, amount, additionalData);
        }

        public ReceiptBuilder setAdditionalData(AdditionalData additionalData) {
            this.additionalData = additionalData;
            return this;
        }

        public ReceiptBuilder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        public ReceiptBuilder setBillId(String billId) {
            this.billId = billId;
            return this;
        }

        public ReceiptBuilder setPaymentId(String paymentId) {
            this.paymentId = paymentId;
            return this;
        }
    }
}
