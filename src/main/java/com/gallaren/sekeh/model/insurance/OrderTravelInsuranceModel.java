/*
 * Wraps a travel insurance order as a payment transaction. The constructor builds an
 * OrderTravelRequestModel whose OrderTravelCommandParams holds the amount, card data, tracking
 * code and applicant details, and every override reads or writes that one commandParams object.
 * pay posts the request through ApiCaller, to Url for card payments or to WalletUrl for wallet
 * payments, and reports through the given callback. After a reply, buildReceipt merges the
 * inherited additionalData, the stored card and amount, and fields of the response into a
 * ServiceReceipt.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.transaction.history.TransactionHistoryItem;
import network.ApiCaller;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

import com.google.gson.annotations.SerializedName;

public class OrderTravelInsuranceModel extends PaymentTransactionModel {
    public String Url = "insurance/travel/orderTravelInsurance";
    public String WalletUrl = "";
    @SerializedName("request")
    public OrderTravelRequestModel request;
    @SerializedName("response")
    public CompanyServiceResponseModel response;

    public OrderTravelInsuranceModel(long amount, CardAuthenticateData cardAuthenticateData, InsuranceInfoModel paymentAdditionalInfo, String pan, String maskedPan, String trackingCode) {
        request = new OrderTravelRequestModel(amount, cardAuthenticateData, paymentAdditionalInfo, pan, maskedPan, trackingCode);
    }

    @Override
    public void pay(ApiCallback callback) {
        // Wallet mode clears cardAuthenticateData on the shared request before sending, so the
        // wallet call carries no card authentication. The clearing persists, so a later card
        // payment on this object needs setCardData first.
        if (!isWallet()){
            new ApiCaller().sendObjectWithKey(callback, request, Url);
        }else {
            request.commandParams.cardAuthenticateData = null;
            new ApiCaller().sendObjectWithKey(callback, request, WalletUrl);
        }
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return null;
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Creates the history item on first use and keeps it in commandParams, so repeated calls
        // return, and change, the same object.
        if (request.commandParams.payloadData == null) {
            request.commandParams.payloadData = new TransactionHistoryItem();
        }
        return request.commandParams.payloadData;
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public void setPayerId(String payerId) {

    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    /**
     * Overwrites all four card fields of the request at once; passing null for
     * cardAuthenticateData leaves the request without card authentication, as wallet mode does.
     */
    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        request.commandParams.password = password;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
        request.commandParams.cardAuthenticateData = cardAuthenticateData;
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        // additionalData is inherited and must be set before this runs, or the reads below throw a
        // NullPointerException. The card, masked card and amount come from the request, while the
        // date, reference, insurance and tax numbers come from the response.
        ServiceReceipt serviceReceipt = new ReceiptBuilder().build();
        serviceReceipt.title = additionalData.title;
        serviceReceipt.code = additionalData.trnsactionType;
        serviceReceipt.name = additionalData.name;
        serviceReceipt.card = request.commandParams.pan;
        serviceReceipt.maskedPan = request.commandParams.maskedPan;
        serviceReceipt.date = SekehUtils.formatPersianDateTime(responseModel.dateTime);
        serviceReceipt.bid = "";
        serviceReceipt.pid = "";
        // The long amount is turned straight into text, so 150000 becomes "150000" with no digit
        // grouping.
        serviceReceipt.amount = String.valueOf(request.commandParams.amount);
        serviceReceipt.refid = responseModel.referenceNumber;
        serviceReceipt.insuranceNumber = responseModel.insuranceNumber;
        serviceReceipt.success = "true";
        serviceReceipt.description = AppContext.getContext().getString(R.string.transaction_successful);
        serviceReceipt.comment = additionalData.comment;
        serviceReceipt.taxCode = responseModel.taxCode;


        return serviceReceipt;
    }

    /**
     * Gson fills this type from the response key. Its two private fields have no accessors here,
     * and buildReceipt reads reply values through the ResponseModel parameter instead.
     */
    public class CompanyServiceResponseModel extends ResponseModel {
        @SerializedName("dateTime")
        private String dateTime;

        @SerializedName("insuranceId")
        private int insuranceId;
    }

    public class OrderTravelCommandParams extends PaymentCommandParams {

        @SerializedName("amount")
        private long amount;

        /**
         * Declared as Object but given an InsuranceInfoModel by the constructor; Gson writes a
         * non-null Object field by its runtime type, so the applicant fields appear as a nested
         * JSON object.
         */
        @SerializedName("paymentAdditionalInfo")
        private Object paymentAdditionalInfo;

        /**
         * Besides amount and paymentAdditionalInfo, this fills inherited fields; password is not
         * set here and keeps its default until setCardData.
         */
        public OrderTravelCommandParams(long amount, CardAuthenticateData cardAuthenticateData, InsuranceInfoModel paymentAdditionalInfo, String pan, String maskedPan, String trackingCode) {
            this.amount = amount;
            this.cardAuthenticateData = cardAuthenticateData;
            this.paymentAdditionalInfo = paymentAdditionalInfo;
            this.pan = pan;
            this.maskedPan = maskedPan;
            this.trackingCode = trackingCode;
        }

        public long getAmount() {
            return amount;
        }

        public CardAuthenticateData getCardAuthenticateData() {
            return cardAuthenticateData;
        }

        public String getMaskedPan() {
            return maskedPan;
        }

        public String getPan() {
            return pan;
        }


        @Override
        public String getTrackingCode() {
            return trackingCode;
        }

        @Override
        public void setTrackingCode(String trackingCode) {
            this.trackingCode = trackingCode;
        }

    }

    public class OrderTravelRequestModel extends RequestModel {
        @SerializedName("commandParams")
        public OrderTravelCommandParams commandParams;

        public OrderTravelRequestModel(long amount, CardAuthenticateData cardAuthenticateData, InsuranceInfoModel paymentAdditionalInfo, String pan, String maskedPan, String trackingCode) {
            commandParams = new OrderTravelCommandParams(amount, cardAuthenticateData, paymentAdditionalInfo, pan, maskedPan, trackingCode);
        }
    }

}
