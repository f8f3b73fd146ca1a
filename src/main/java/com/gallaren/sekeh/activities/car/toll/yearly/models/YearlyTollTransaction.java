/*
 * Describes one yearly toll payment for the shared payment flow. The presenter fills
 * request.commandParams with the amount, enquiry id, plaque and supplementary data. The card
 * screen then adds card data and a tracking code through the setters, and pay sends the request to
 * the wallet or card method of TollYearlyApi depending on isWallet. After a response, buildReceipt
 * and getTopReceiptViewHolder turn the same command params into the receipt record and its header
 * view. All state sits in the one request object.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.models;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.callback3.ApiCallback;
import app.transaction.history.TransactionHistoryItem;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.toll.TollYearlyApi;
import app.transaction.TransactionType2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class YearlyTollTransaction extends PaymentTransactionModel {


    /**
     * Starts with empty params, so getters and setters see a non-null commandParams until the
     * presenter replaces it.
     */
    @SerializedName("request")
    public GenericRequestModel<YearlyTollCommandParams> request = new GenericRequestModel<>(new YearlyTollCommandParams());


    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {

        ServiceReceipt receipt = new ReceiptBuilder().build();
        receipt.code = String.valueOf(TransactionType2.VEHICLE_ANNUAL_TAX);
        receipt.title = TransactionType2.VEHICLE_ANNUAL_TAX.name();
        receipt.name = TransactionType2.VEHICLE_ANNUAL_TAX.getTitle();
        receipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        receipt.amount = String.valueOf(request.commandParams.amount);
        receipt.refid = response.referenceNumber;
        // success is written as the string "true" whatever the response holds.
        receipt.success = true + "";
        receipt.plaque = FormatUtils.formatPlaque(request.commandParams.pelakNo);
        receipt.additionalData = new Gson().toJson(additionalData);
        // For wallet payments, a wallet label is shown in place of both the card number and the
        // masked card.
        receipt.card = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan;
        receipt.maskedPan = isWallet()?AppContext.getContext().getString(R.string.paid_by_wallet):request.commandParams.maskedPan;
        receipt.taxCode = response.taxCode;
        return receipt;
    }

    @Override
    public long getAmount() {
        // The amount comes from the request params, not from any response.
        return request.commandParams.amount;
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Creates the payload on first access, so callers always get a non-null item and later
        // calls return the same instance.
        if (request.commandParams.payloadData == null) request.commandParams.payloadData = new TransactionHistoryItem();
        return request.commandParams.payloadData;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        // Inflates the highway inquiry layout into the stub, fills in the plaque and amount, and
        // hides the car type row; a ViewStub can be inflated only once, so each stub may be passed
        // here only once.
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {

                viewStub.setLayoutResource(R.layout.inquery_highway);
                View internalView = viewStub.inflate();
                TextView txtPlaque = (TextView) internalView.findViewById(R.id.txtPlaque);
                txtPlaque.setText(FormatUtils.formatPlaque(request.commandParams.pelakNo));
                TextView txtAmount = (TextView) internalView.findViewById(R.id.txtAmount);
                // The formatted amount is followed by a space and a fixed unit suffix.
                txtAmount.setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatLongAmount(request.commandParams.amount)));
                View CarType = internalView.findViewById(R.id.layoutCarType);
                CarType.setVisibility(View.GONE);
                return viewStub;
            }
        };
    }
    @Override
    public String getMerchantId() {
        // Both the merchant id and the extra value are always empty strings.
        return "";
    }
    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.trackingCode;
    }

    @Override
    public void pay(ApiCallback apiCallback) {
        // isWallet picks the endpoint; both calls send the whole request with the card or wallet
        // data already set.
        if (isWallet())
            TollYearlyApi.payYearlyTollWallet(request, apiCallback);
        else {
            TollYearlyApi.payYearlyToll(request, apiCallback);
        }
    }

    @Override
    public void setPayerId(String payerId) {

    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        // The card data, including the password, is stored on the params, so pay sends it as part
        // of the request.
        request.commandParams.cardAuthenticateData = cardAuthenticateData;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
        request.commandParams.password = password;
    }

    public static class YearlyTollCommandParams extends PaymentCommandParams {

        @SerializedName("amount")
        public long amount;
        @SerializedName("enquiryId")
        public String enquiryId;
        @SerializedName("supplementaryData")
        public String supplementaryData;
        @SerializedName("pelakNo")
        public String pelakNo;

        /**
         * The no-argument constructor serves the request field initializer above.
         */
        YearlyTollCommandParams() {

        }

        public YearlyTollCommandParams(long amount, String pelakNo, String enquiryId,String supplementaryData) {
            this.amount = amount;
            this.pelakNo = pelakNo;
            this.enquiryId = enquiryId;
            this.supplementaryData=supplementaryData;
        }

        /**
         * A builder that is only partly filled gives an amount of 0 and null strings.
         */
        public static class YearlyTollParamsBuilder {
            private long amount;
            private String pelakNo;
            private String enquiryId;
            private String supplementaryData;

            public YearlyTollParamsBuilder setAmount(long amount) {
                this.amount = amount;
                return this;
            }
            public YearlyTollParamsBuilder setSupplementaryData(String supplementaryData) {
                this.supplementaryData = supplementaryData;
                return this;
            }


            public YearlyTollParamsBuilder setEnquiryId(String enquiryId) {
                this.enquiryId = enquiryId;
                return this;
            }

            public YearlyTollParamsBuilder setPelakNo(String pelakNo) {
                this.pelakNo = pelakNo;
                return this;
            }

            public YearlyTollCommandParams build() {
                return new YearlyTollCommandParams(amount, pelakNo, enquiryId,supplementaryData);
            }
        }
    }

}
