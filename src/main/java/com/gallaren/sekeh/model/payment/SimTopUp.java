/*
 * Models a mobile SIM top-up payment around a TopUpRequestModel whose commandParams hold the
 * mobile number, amount, VAT and card data. pay sends that request to either the card or the
 * wallet top-up endpoint, and buildReceipt turns the server response into a ServiceReceipt that
 * carries the mobile number. The top receipt holder inflates a small view that shows the
 * normalized number and the formatted amount. Every accessor reads or writes request.commandParams
 * on the request built by the no-arg constructor.
 */
package com.gallaren.sekeh.model.payment;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TopUpRequestModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import app.callback3.ApiCallback;

import com.google.gson.annotations.SerializedName;

import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

import app.transaction.history.TransactionHistoryItem;

public class SimTopUp extends PaymentTransactionModel {

    public static final String Url = "/client-rest-api/v1/payment/simTopUp";
    @SerializedName("request")
    public TopUpRequestModel request;
    @SerializedName("response")
    public ResponseModel response;

    public SimTopUp() {
        request = new TopUpRequestModel();
    }

    @Override
    public String getTrackingCode() {
        return this.request.commandParams.getTrackingCode();
    }

    @Override
    public String getMerchantId() {
        return "";
    }


    @Override
    public String getHarimAdditional() {
        return this.request.commandParams.mobileNumber;
    }

    @Override
    public void pay(ApiCallback callback) {
        if (!isWallet()) {
            new ApiCaller<>().simTopUp(callback, request);
        } else {
            // Wallet top-ups drop the card authentication data before sending. The change stays on
            // the request, so a later card attempt needs setCardData again.
            request.commandParams.cardAuthenticateData = null;
            new ApiCaller<>().walletSimTopUp(callback, request);
        }
    }


    @Override
    public long getAmount() {
        // The boxed amount is narrowed to int and then widened back to long. Values outside the
        // int range do not survive, and a null amount throws NullPointerException.
        return this.request.commandParams.amount.intValue();
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        this.request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Created lazily and kept on the params, so repeated calls return the same item.
        if (this.request.commandParams.payloadData == null)
            this.request.commandParams.payloadData = new TransactionHistoryItem();

        return this.request.commandParams.payloadData;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel result) {

        // Unlike the direct payments, this receipt carries the mobile number and a localized
        // success description instead of merchant and payer fields.
        ServiceReceipt builder = new ReceiptBuilder().build();

        builder.code = this.additionalData.trnsactionType;
        builder.name = this.additionalData.name;
        builder.date = SekehUtils.formatPersianDateTime(result.dateTime);
        builder.amount = String.valueOf(this.request.commandParams.amount);
        // String.valueOf turns a null mobile number into the text "null" rather than throwing.
        builder.mobilenumber = String.valueOf(this.request.commandParams.mobileNumber);
        builder.refid = result.referenceNumber;
        builder.success = "true";
        builder.description = AppContext.getContext().getString(R.string.transaction_successful);
        builder.taxCode = result.taxCode;
        builder.comment = additionalData.comment;


        if (isWallet()) {
            builder.card = AppContext.getContext().getString(R.string.paid_by_wallet);
            builder.maskedPan = AppContext.getContext().getString(R.string.paid_by_wallet);
        } else {
            builder.card = this.request.commandParams.pan;
            builder.maskedPan = this.request.commandParams.maskedPan;
        }


        return builder;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                // The layout has to be set before inflate. A ViewStub can be inflated only once,
                // so this method can run at most once per stub.
                stub.setLayoutResource(R.layout.inquery_topup_view);
                View view = stub.inflate();

                TextView typeTV = view.findViewById(R.id.task);
                TextView totalTV = view.findViewById(R.id.amount);
                TextView mobileNumberTV = view.findViewById(R.id.phoneNumber);
                TextView amountTaxTV = view.findViewById(R.id.amount_tax);

                mobileNumberTV.setText(FormatUtils.normalizeMobileTo09(request.commandParams.mobileNumber));

                // The type label is hidden when no VAT is recorded: a vat of 0 gives GONE, and any
                // other value gives VISIBLE.
                typeTV.setVisibility(request.commandParams.vat == 0 ? View.GONE : View.VISIBLE);
                // The total goes through getAmount, so it shows the int-narrowed amount formatted
                // as Rial.
                totalTV.setText(FormatUtils.formatRialAmountLong(getAmount()));


                // Returns the stub that was passed in, not the inflated view.
                return stub;
            }
        };
    }

    @Override
    public void setPayerId(String pid) {

    }

    @Override
    public void setCardData(String pass, String pan, String maskedPan, CardAuthenticateData cardData) {
        // Stores the card details that the card path of pay sends; a wallet pay later clears only
        // cardAuthenticateData.
        this.request.commandParams.cardAuthenticateData = cardData;
        this.request.commandParams.pan = pan;
        this.request.commandParams.maskedPan = maskedPan;
        this.request.commandParams.password = pass;
    }

}
