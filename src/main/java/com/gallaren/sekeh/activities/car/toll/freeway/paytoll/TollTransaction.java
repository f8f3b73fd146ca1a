/*
 * Payment transaction for highway tolls. All state lives in one request object whose command
 * parameters collect the plaque, vehicle type, amount, card data and tracking code. The payment
 * flow fills it through the setters, and pay sends it to the wallet or card toll service. The
 * receipt and the top receipt view are later built from the same parameters plus the server
 * response. Because pay and both receipt builders read genericRequest.commandParams, the flow must
 * fill it before calling them.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.paytoll;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueType;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollRequestParams;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import toll.api.HighwayTollService;
import app.callback3.ApiCallback;
import app.transaction.history.TransactionHistoryItem;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.transaction.TransactionType2;

public class TollTransaction extends PaymentTransactionModel {

    /**
     * Serialized under "request". It is created once in the constructor and shared by every
     * method, including TollQuickTransaction's pay.
     */
    @com.google.gson.annotations.SerializedName("request")
    public GenericRequestModel<YearlyTollRequestParams> genericRequest;


    /**
     * Package-private; starts with empty YearlyTollRequestParams that the payment flow fills
     * later.
     */
    TollTransaction() {
        genericRequest = new GenericRequestModel<>(new YearlyTollRequestParams());
    }


    /**
     * Combines server values (date, reference number, tax code) with request values (amount,
     * plaque, vehicle type, card). success is set to "true" without reading the response, so the
     * caller decides when a receipt is built.
     */
    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        ServiceReceipt payTollReceipt = new ReceiptBuilder().build();
        payTollReceipt.code = String.valueOf(TransactionType2.HIGHWAY_TOLL);
        payTollReceipt.title = TransactionType2.HIGHWAY_TOLL.name();
        payTollReceipt.name = "عوارض جاده‌ای";
        payTollReceipt.date = SekehUtils.formatPersianDateTime(responseModel.dateTime);
        payTollReceipt.amount = String.valueOf(genericRequest.commandParams.amount);
        payTollReceipt.refid = responseModel.referenceNumber;
        payTollReceipt.success = "true";
        payTollReceipt.plaque = FormatUtils.formatPlaque(genericRequest.commandParams.pelakNo);
        // A null vehicle type leaves carType null instead of calling PlaqueType.fromId.
        payTollReceipt.carType = genericRequest.commandParams.vehicleType != null ? PlaqueType.fromId(genericRequest.commandParams.vehicleType).getData() : null;
        payTollReceipt.additionalData = new Gson().toJson(additionalData);
        // Wallet payments show the wallet label in both card fields instead of card numbers.
        payTollReceipt.card = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : genericRequest.commandParams.pan;
        payTollReceipt.maskedPan = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : genericRequest.commandParams.maskedPan;
        payTollReceipt.taxCode = responseModel.taxCode;
        return payTollReceipt;
    }

    @Override
    public long getAmount() {
        return genericRequest.commandParams.amount;
    }

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    /**
     * Created lazily and stored on the request, so repeated calls return the same item, and
     * changes made to it travel with the request.
     */
    @Override
    public TransactionHistoryItem getPayload() {
        if (genericRequest.commandParams.payloadData == null)
            genericRequest.commandParams.payloadData = new TransactionHistoryItem();
        return genericRequest.commandParams.payloadData;
    }

    /**
     * Inflates the highway enquiry layout into the stub and fills in the plaque and amount from
     * the request. Any exception while resolving the vehicle type hides the whole car type row, so
     * the receipt still shows.
     */
    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                // setLayoutResource has to come before inflate, and a ViewStub can be inflated
                // only once.
                stub.setLayoutResource(R.layout.inquery_highway);
                View payTollInquery = stub.inflate();

                ((TextView) payTollInquery.findViewById(R.id.txtPlaque)).setText(FormatUtils.formatPlaque(genericRequest.commandParams.pelakNo));
                ((TextView) payTollInquery.findViewById(R.id.txtAmount)).setText(String.format("%s ریال", FormatUtils.formatThousandsInt(genericRequest.commandParams.amount)));
                try {
                    ((TextView) payTollInquery.findViewById(R.id.txtCarType)).setText(PlaqueType.fromId(genericRequest.commandParams.vehicleType).getData());
                } catch (Exception e) {
                    payTollInquery.findViewById(R.id.layoutCarType).setVisibility(View.GONE);

                }
                return stub;
            }
        };
    }

    @Override
    public String getTrackingCode() {
        return genericRequest.commandParams.trackingCode;

    }

    @Override
    public void setPayerId(String payerId) {

    }

    /**
     * Wallet payments go to payTollWallet and card payments to payToll; the callback receives the
     * result in both cases.
     */
    @Override
    public void pay(ApiCallback onTransactionResult) {
        if (isWallet()) {
            HighwayTollService.getInstance().payTollWallet(genericRequest, onTransactionResult);
        } else
            HighwayTollService.getInstance().payToll(genericRequest, onTransactionResult);
    }

    /**
     * Copies the card details into the request; cvv2 is stored in the password field.
     */
    @Override
    public void setCardData(String cvv2, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        genericRequest.commandParams.cardAuthenticateData = cardAuthenticateData;
        genericRequest.commandParams.pan = pan;
        genericRequest.commandParams.maskedPan = maskedPan;
        genericRequest.commandParams.password = cvv2;

    }


    /**
     * Stored through the params' setter, so getTrackingCode reads it back from the same object.
     */
    @Override
    public void setTrackingCode(String trackingCode) {
        genericRequest.commandParams.setTrackingCode(trackingCode);
    }
}
