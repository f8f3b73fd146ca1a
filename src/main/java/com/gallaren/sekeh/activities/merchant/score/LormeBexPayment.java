/*
 * Direct payment that wraps a score payment request and its wallet response. It builds a receipt
 * from the server response and from the request's own amount. Its constructors create the inner
 * request, which in turn builds LormeBexParams with the same arguments.
 */
package com.gallaren.sekeh.activities.merchant.score;

import com.gallaren.eskeef.R;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.payment.DirectPayment;
import com.gallaren.sekeh.model.wallet.WalletResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;

import com.google.gson.annotations.SerializedName;

public class LormeBexPayment extends DirectPayment {

    @SerializedName("request")
    public ScorePaymentRequest request;
    @SerializedName("response")
    public WalletResponseModel response;

    public LormeBexPayment(long score, String customerId) {
        request = new ScorePaymentRequest(score, customerId);
    }

    public LormeBexPayment(long score, String customerId, String scoreType, long productCode, long amount) {
        request = new ScorePaymentRequest(score, customerId, scoreType, productCode, amount);
    }

    /**
     * Inner class of the payment; its commandParams go into the "commandParams" key of the
     * request.
     */
    public class ScorePaymentRequest extends RequestModel {

        @SerializedName("commandParams")
        public LormeBexParams commandParams;

        public ScorePaymentRequest(long score, String customerId) {
            this.commandParams = new LormeBexParams(score, customerId);
        }

        public ScorePaymentRequest(long score, String customerId, String scoreType, long productCode, long amount) {
            this.commandParams = new LormeBexParams(score, customerId, scoreType, productCode, amount);
        }
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseBody) {
        // Building the receipt also marks this payment as a wallet payment, as a side effect.
        isWallet = true;
        ServiceReceipt receipt = new ReceiptBuilder().build();

        // Code, name and mobile number come from additionalData, so it must be set before this is
        // called.
        receipt.code = additionalData.trnsactionType;
        receipt.title = AppContext.getContext().getString(R.string.label_merchant_hot_winter);
        receipt.name = additionalData.title;
        // The response's dateTime is formatted as a Persian date and time.
        receipt.date = SekehUtils.formatPersianDateTime(responseBody.dateTime);
        receipt.refid = responseBody.referenceNumber;
        // The amount is read from the request, not the response. For example, a request built with
        // amount 50000 yields "50000", and the short constructor yields "0".
        receipt.amount = String.valueOf(request.commandParams.getAmount());
        receipt.success = "true";
        receipt.card = "";
        receipt.type = "Internet";
        receipt.mobilenumber = additionalData.mobileNumber;

        return receipt;
    }
}
