/*
 * Describes a CIP payment as a PaymentTransactionModel. The request field holds CipPaymentParams;
 * setCardData and setTrackingCode write into it, and pay sends it through CipApi unless the
 * payment is a wallet one. After the server answers, buildReceipt fills a ServiceReceipt with the
 * CIP_PAYMENT type and response fields. getTopReceiptViewHolder inflates a summary of ticket
 * count, service, discount and amount. Wallet payment is not offered, since hasWallet returns
 * false.
 */
package cip;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.cip.CipApi;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import com.google.gson.annotations.SerializedName;
import app.transaction.history.TransactionHistoryItem;
import app.transaction.TransactionType2;

public class CipPaymentTransaction extends PaymentTransactionModel {

    /**
     * Starts with empty params, so every accessor can reach commandParams without a null check;
     * Gson writes it under the key "request".
     */
    @SerializedName("request")
    public GenericRequestModel<CipPaymentParams> request = new GenericRequestModel<>(new CipPaymentParams());

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        ServiceReceipt receipt = new ReceiptBuilder().build();
        receipt.code = String.valueOf(TransactionType2.CIP_PAYMENT);
        receipt.type = TransactionType2.CIP_PAYMENT.name();
        receipt.name = TransactionType2.CIP_PAYMENT.getTitle();
        receipt.date = SekehUtils.formatPersianDateTime(responseModel.dateTime);
        receipt.amount = String.valueOf(CipPaymentParams.readAmount(request.commandParams));
        receipt.refid = responseModel.referenceNumber;
        receipt.bid = responseModel.bookId;
        receipt.success = "true";
        receipt.additionalData = new Gson().toJson(additionalData);
        receipt.card = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan;
        receipt.maskedPan = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan;
        receipt.taxCode = responseModel.taxCode;
        return receipt;
    }

    @Override
    public long getAmount() {
        return CipPaymentParams.readAmount(request.commandParams);
    }

    @Override
    public String getHarimAdditional() {
        return TransactionType2.CIP_PAYMENT.getHarimCommandType();
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public TransactionHistoryItem getPayload() {
        return request.commandParams.payloadData == null ? request.commandParams.payloadData = new TransactionHistoryItem() : request.commandParams.payloadData;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewstub) {
                viewstub.setLayoutResource(R.layout.inquery_cip);
                // Fills four text views, each with a fixed suffix string: the ticket count, the
                // description, the discount with commas, and the amount via
                // FormatUtils.formatLongAmount.
                View view = viewstub.inflate();
                ((TextView) view.findViewById(R.id.txtCount)).setText(String.format("%s \u0646\u0641\u0631", additionalData.getTicketCount()));
                ((TextView) view.findViewById(R.id.txtService)).setText(additionalData.description);
                ((TextView) view.findViewById(R.id.txtFee)).setText(
                        !TextUtils.isEmpty(String.valueOf(additionalData.discount))
                                ? String.format("%s \u0631\u064a\u0627\u0644", SekehUtils.formatWithCommas(String.valueOf(additionalData.discount)))
                                : String.format("%s \u0631\u064a\u0627\u0644", "0"));
                ((TextView) view.findViewById(R.id.txtAmount)).setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatLongAmount(CipPaymentParams.readAmount(request.commandParams))));
                return viewstub;
            }
        };
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.trackingCode;
    }

    @Override
    public boolean hasWallet() {
        return false;
    }

    @Override
    public void pay(ApiCallback apiCallback) {
        if (!isWallet()) {
            CipApi.requestPayment(apiCallback, request);
        }
    }

    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        request.commandParams.cardAuthenticateData = cardAuthenticateData;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
        request.commandParams.password = password;
    }

    @Override
    public void setPayerId(String payerId) {

    }

    @Override
    public void setTrackingCode(String trackingCode) {
        this.request.commandParams.setTrackingCode(trackingCode);
    }


    /**
     * amount is a boxed Long and can be null; reserveId is a primitive that defaults to 0.
     */
    public static class CipPaymentParams extends PaymentCommandParams {
        @SerializedName("amount")
        private Long amount;
        @SerializedName("reserveId")
        private long reserveId;

        public CipPaymentParams() {

        }

        public CipPaymentParams(Long amount, long reserveId) {
            this.amount = amount;
            this.pan = this.pan;
            this.reserveId = reserveId;
        }

        /**
         * Returns the raw Long, possibly null; callers that unbox it need it set.
         */
        static Long readAmount(CipPaymentParams cipPaymentParams) {
            return cipPaymentParams.amount;
        }

        /**
         * Its fields are primitives, so build() without setAmount gives an amount of 0, not null.
         * For example, new CipPaymentParamsBuilder().setReserveId(7).build() has amount 0 and
         * reserveId 7.
         */
        public static class CipPaymentParamsBuilder {

            private long amount;
            private long reserveId;

            public CipPaymentParams build() {
                return new CipPaymentParams(amount, reserveId);
            }

            public CipPaymentParamsBuilder setAmount(long amount) {
                this.amount = amount;
                return this;
            }

            public CipPaymentParamsBuilder setReserveId(long reserveId) {
                this.reserveId = reserveId;
                return this;
            }


        }


    }
}
