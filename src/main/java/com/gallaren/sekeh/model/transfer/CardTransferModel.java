/*
 * Models a card-to-card transfer. The request wraps CardTransferCommandParams, which hold source
 * and target card, amount and tracking code, and pay hands it to ApiCaller.transferCard with the
 * caller's callback. The setters fill payer id, tracking code and card data into those params,
 * which pay then sends. After a reply, getTopReceiptViewHolder fills a summary view from the
 * target card, and buildReceipt builds a ServiceReceipt from request values, additionalData and
 * the response passed in, so additionalData must be set before either is used.
 */
package com.gallaren.sekeh.model.transfer;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.transaction.history.TransactionHistoryItem;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardTransferCommandParams;
import com.gallaren.sekeh.model.generals.PaymentResponseModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import network.ApiCaller;

import com.google.gson.annotations.SerializedName;

public class CardTransferModel extends PaymentTransactionModel {
    /**
     * Same path string as TransferAuthorizeModel.Url.
     */
    public static final String Url = "/client-rest-api/v1/transfer/cardTransferAuthorize";

    @SerializedName("request")
    public CardTransferRequest request;

    @SerializedName("response")
    public PaymentResponseModel response;

    /**
     * Creates empty command params but, unlike the next two constructors, does not assign
     * additionalData.
     */
    public CardTransferModel() {
        request = new CardTransferRequest(new CardTransferCommandParams());
    }

    public CardTransferModel(CardTransferCommandParams commandParams) {
        request = new CardTransferRequest(commandParams);
        additionalData = new AdditionalData();
    }

    /**
     * The mobile argument is passed on in the payerId position of CardTransferRequest.
     */
    public CardTransferModel(String pan, String maskedPan, long amount, String targetPan, String targetMaskedPan, String mobile, CardAuthenticateData cardAuthenticateData, String trackingtCode) {
        request = new CardTransferRequest(pan, maskedPan, amount, targetPan, targetMaskedPan, mobile, cardAuthenticateData, trackingtCode);
        additionalData = new AdditionalData();
    }

    /**
     * Takes the request as given and does not assign additionalData.
     */
    public CardTransferModel(CardTransferRequest request) {
        this.request = request;
    }

    @Override
    public void pay(ApiCallback callback) {
        new ApiCaller().transferCard(callback, request);
    }

    @Override
    public void setPayerId(String payerId) {
        request.commandParams.payerId = payerId;
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }


    @Override
    public void setCardData(String password, String pan, String maskPan, CardAuthenticateData cardAuthenticateData) {
        request.commandParams.cardAuthenticateData = cardAuthenticateData;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskPan;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {

        return new TopRecieptViewHolder() {

            @Override
            public ViewStub paymentReceipt(ViewStub stub) {

                stub.setLayoutResource(R.layout.inquery_transfer);
                View inflated = stub.inflate();

                TextView price = (TextView) inflated.findViewById(R.id.price);
                TextView cardNumber = (TextView) inflated.findViewById(R.id.card_number);
                TextView bankNumber = (TextView) inflated.findViewById(R.id.bankname);
                TextView cardManegar = (TextView) inflated.findViewById(R.id.name);
                ImageView bankImage = (ImageView) inflated.findViewById(R.id.bank);

                price.setText(FormatUtils.formatRialAmountLong(request.commandParams.getAmount()));

                // A target masked PAN that CardNumberUtils recognises is shown as is; otherwise
                // the full target PAN is formatted with dashes. The bank id below takes the first
                // six digits, so a value whose digits are 1234567890 gives 123456, and fewer than
                // six digits makes substring throw.
                String maskPan = CardNumberUtils.isMaskedCardNumber(request.commandParams.getTargetMaskedPan()) ?
                        request.commandParams.getTargetMaskedPan() :
                        FormatUtils.formatCardWithDashes(request.commandParams.getTargetPan()).toString();

                // the first six digits of the card number identify the bank
                int bankId = Integer.parseInt(FormatUtils.keepDigitsOnly(maskPan).substring(0, 6));

                cardNumber.setText(maskPan);
                BillTransaction.setBankLogoFromId(bankImage, maskPan);

                bankNumber.setText(SekehUtils.getBankNameRes(bankId));
                cardManegar.setText(additionalData.cardHolderName);
                return null;

            }
        };
    }

    @Override
    public long getAmount() {
        return request.commandParams.getAmount();
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public String getHarimAdditional() {
        return request.commandParams.getTargetPan();
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }


    @Override
    public TransactionHistoryItem getPayload() {
        // Created on first use and kept on the command params, so later calls return the same
        // instance.
        if (null == this.request.commandParams.payloadData)
            this.request.commandParams.payloadData = new TransactionHistoryItem();
        return this.request.commandParams.payloadData;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        ServiceReceipt receipt = new ReceiptBuilder().build();

        receipt.code = additionalData.trnsactionType;
        // The receipt holds the amount as decimal text, so 250000 becomes "250000".
        receipt.amount = String.valueOf(request.commandParams.getAmount());
        receipt.card = request.commandParams.getPan();
        receipt.maskedPan = request.commandParams.getMaskedPan();
        receipt.targetMaskedPan = request.commandParams.getTargetMaskedPan();
        // bid carries the target PAN, the same value getHarimAdditional returns.
        receipt.bid = request.commandParams.getTargetPan();
        // The date comes from the response passed in. Any exception leaves the date unset, and
        // the receipt is still built.
        try {
            receipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        } catch (Exception e) {
        }
        receipt.name = additionalData.cardHolderName;
        receipt.channel = "Internet";
        receipt.showTimeInfo = "true";
        receipt.comment = additionalData.comment;
        receipt.title = additionalData.title;
        // Reference number and tax code come from the response passed in, like the date above.
        receipt.refid = response.referenceNumber;
        receipt.taxCode = response.taxCode;
        // The whole additionalData object is stored as JSON, so its fields not copied above still
        // reach the receipt.
        receipt.additionalData = new Gson().toJson(additionalData);

        return receipt;
    }

}
