/*
 * Loan repayment transaction whose request holds the card, amount, contract and tracking data.
 * setCardData and the setters fill this request, and pay then sends it through ApiCaller. After a
 * reply, buildReceipt merges that request with the inherited additionalData and the server
 * response into a ServiceReceipt.
 */
package app.loan.model;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.LoanRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.transaction.history.TransactionHistoryItem;

import network.ApiCaller;

import com.google.gson.annotations.SerializedName;

public class LoanPaymentTransaction extends PaymentTransactionModel {
    @SerializedName("request")
    public LoanRequestModel request = new LoanRequestModel();
    @SerializedName("response")
    public ResponseModel response;

    /**
     * Turns off the inherited wallet flag for every loan transaction.
     */
    public LoanPaymentTransaction() {
        this.hasWallet = false;
    }

    @Override
    public void pay(ApiCallback caller) {
        // Sends the request object as it stands at call time, so the card data and tracking code
        // must already be set on it.
        new ApiCaller<>().requestLoan(caller, request);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        // additionalData supplies the code, name, title, comment (payerId) and province
        // (cardHolderName). responseModel supplies the date, reference number and tax code. The
        // request supplies the amount, contract info and both card numbers.
        ServiceReceipt receipt = new ReceiptBuilder().build();
        receipt.code = this.additionalData.trnsactionType;
        receipt.name = this.additionalData.name;
        receipt.title = this.additionalData.title;
        receipt.date = SekehUtils.formatPersianDateTime(responseModel.dateTime);
        // The amount becomes plain decimal text; for example, 250000 gives "250000", with no
        // grouping.
        receipt.amount = String.valueOf(request.commandParams.amount);
        receipt.contractInfo = String.valueOf(request.commandParams.contractInfo);
        receipt.refid = responseModel.referenceNumber;
        receipt.comment = this.additionalData.payerId;
        receipt.province = this.additionalData.cardHolderName;
        // Marked as successful with the fixed success text whatever responseModel holds, so this
        // builder fits only completed payments.
        receipt.success = "true";
        receipt.description = AppContext.getContext().getString(R.string.transaction_successful);
        receipt.card = request.commandParams.pan;
        receipt.maskedPan = request.commandParams.maskedPan;
        receipt.taxCode = responseModel.taxCode;
        return receipt;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return null;
    }


    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData authenticateData) {
        // Writes all four card values into the request that pay will send; calling this again
        // overwrites them.
        request.commandParams.cardAuthenticateData = authenticateData;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
        request.commandParams.password = password;
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Creates the history item on first use and keeps it in the request. Later calls then
        // return the same object, and any edits travel with the request.
        if (request.commandParams.payloadData == null) {
            request.commandParams.payloadData = new TransactionHistoryItem();
        }

        return request.commandParams.payloadData;
    }

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public void setPayerId(String id) {
    }//no implement

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public String getMerchantId() {
        return "";
    }

}
