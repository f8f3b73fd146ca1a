/*
 * Charges the wallet from a bank card as a direct payment. The constructor packs the mobile
 * number, amount, card and authentication data into one ChargeRequest. setCardData can overwrite
 * the card fields of that request, and pay sends it through ApiCaller.chargeWallet. buildReceipt
 * and getTopReceiptViewHolder then read the same commandParams to show the result, so setCardData
 * must run before pay for its values to be sent.
 */
package com.gallaren.sekeh.model.wallet;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.WalletChargeCommandParams;
import com.gallaren.sekeh.model.payment.DirectPayment;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import app.callback3.ApiCallback;

import com.google.gson.annotations.SerializedName;

import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

public class WalletChargeModel extends DirectPayment {
    public static final String Url = "/client-rest-api/v1/wallet/charge";
    @SerializedName("request")
    public ChargeRequest request;
    @SerializedName("response")
    public WalletResponseModel response;

    /**
     * cvv2, expDate and pin go into CardAuthenticateData. The other arguments go straight into
     * the command params.
     */
    public WalletChargeModel(String mobileNumber, long amount, String pan, String maskedPan, String cvv2, String expDate, String pin) {
        // Every other method reads or changes this one request object.
        request = new ChargeRequest(mobileNumber, amount, pan, maskedPan, cvv2, expDate, pin);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        // Each call to buildReceipt also resets the inherited isWallet flag to false.
        isWallet = false;
        ServiceReceipt serviceReceipt = new ReceiptBuilder().build();
        // code, amount and mobilenumber come from the inherited additionalData, which must be set
        // before this call. The receipt's amount is that object's description text, not the
        // numeric amount.
        serviceReceipt.code = additionalData.trnsactionType;
        serviceReceipt.title = AppContext.getContext().getString(R.string.add_credit_wallet);
        serviceReceipt.name = AppContext.getContext().getString(R.string.add_credit_wallet);
        // Date, reference number and tax code come from the responseModel argument, not from this
        // model's response field.
        serviceReceipt.date = SekehUtils.formatPersianDateTime(responseModel.dateTime);
        serviceReceipt.refid = responseModel.referenceNumber;
        serviceReceipt.amount = additionalData.description;
        // Always marked as successful; this method checks no status in responseModel.
        serviceReceipt.success = "true";
        serviceReceipt.card = request.commandParams.pan;
        // pan and maskedPan are set only by setCardData. They are still null here if setCardData
        // was never called.
        serviceReceipt.maskedPan = request.commandParams.maskedPan;
        serviceReceipt.type = "Internet";
        serviceReceipt.mobilenumber = additionalData.mobileNumber;
        serviceReceipt.taxCode = responseModel.taxCode;

        return serviceReceipt;
    }

    @Override
    public long getAmount() {
        // Returns the amount stored in the request, which is the one given to the constructor.
        return request.commandParams.amount;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                // Swaps the stub for the wallet-charge layout, then fills the phone and amount
                // views from the request.
                stub.setLayoutResource(R.layout.inquery_wallet_add_credit);
                View v = stub.inflate();
                TextView txtPhone = v.findViewById(R.id.phoneNumber);
                TextView txtAmount = v.findViewById(R.id.amount);
                txtPhone.setText(FormatUtils.normalizeMobileTo09(WalletChargeModel.this.request.commandParams.mobileNumber));
                // The long amount is cast to int for formatThousandsInt, and the result goes in
                // front of the fixed suffix in the format string.
                txtAmount.setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatThousandsInt((int) WalletChargeModel.this.request.commandParams.amount)));

                return stub;
            }
        };
    }

    @Override
    public void pay(ApiCallback apiCallback) {
        // Each call creates a new ApiCaller and sends the request as it is now; the result goes to
        // the given callback.
        new ApiCaller<>().chargeWallet(apiCallback, request);
    }

    @Override
    public void setCardData(String token, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        // Replaces the authentication data built in the constructor and the pan values passed
        // there; token is not stored.
        request.commandParams.cardAuthenticateData = cardAuthenticateData;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
    }


    /**
     * A non-static inner class, so each instance keeps a reference to the WalletChargeModel that
     * created it.
     */
    public class ChargeRequest extends RequestModel {

        public ChargeRequest(String mobileNumber, long amount, String pan, String maskedPan, String cvv2, String expDate, String pin) {
            commandParams = new WalletChargeCommandParams(mobileNumber, amount, new CardAuthenticateData(cvv2, expDate, pin), pan, maskedPan);
        }

        @SerializedName("commandParams")
        public WalletChargeCommandParams commandParams;

    }
}
