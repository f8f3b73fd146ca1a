/*
 * Models a stadium ticket purchase whose GamePaymentRequest command params hold the game, the
 * chosen side, the buyer's name and mobile number, the ticket count, the amount and card data. The
 * constructor creates an empty request, and setRequest can replace it. pay() sends that request to
 * a wallet or card endpoint. buildReceipt then combines the game and buyer details with the
 * response's ticket serial, QR code, header and footer. buildReceipt needs getGameModel(),
 * getPlace() and a match time to be present, or it throws.
 */
package com.gallaren.sekeh.model.payment;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.stadium.GamePaymentRequest;
import com.gallaren.sekeh.activities.ticket.stadium.GameSide;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import app.callback3.ApiCallback;
import app.transaction.history.TransactionHistoryItem;
import app.transaction.TransactionType2;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

import com.google.gson.annotations.SerializedName;

public class NavoshPayment extends PaymentTransactionModel {

    @SerializedName("request")
    public GamePaymentRequest request;

    @SerializedName("response")
    public ResponseModel response;


    public NavoshPayment() {
        request = new GamePaymentRequest();
    }

    /**
     * Returns this so the call can be chained after the constructor; the request created by the
     * constructor is discarded.
     */
    public NavoshPayment setRequest(GamePaymentRequest request) {
        this.request = request;
        return this;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {

        final ServiceReceipt receipt = new ReceiptBuilder().build();
        // String.valueOf on the enum gives its toString(), which is the constant name unless
        // TransactionType2 overrides it.
        receipt.code = String.valueOf(TransactionType2.STADIUM_TICKET);
        receipt.name = "خرید بلیت ورزشگاه ثامن";
        // The match line is "host - guest"; hosts A and guest B give "A - B".
        receipt.match = request.getCommandParams().getGameModel().getHostName() + " - " + request.getCommandParams().getGameModel().getGuestName();
        receipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        receipt.amount = String.valueOf(request.getCommandParams().getAmount());
        receipt.success = "true";
        receipt.refid = response.referenceNumber;
        receipt.description = additionalData.description;
        // A wallet payment shows the localized paid_by_wallet text instead of card data.
        receipt.card = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.getCommandParams().pan;
        receipt.maskedPan = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.getCommandParams().maskedPan;

        receipt.place = request.getCommandParams().getPlace();
        // getPlace() must be non-null. HOST selects the label with the away team, and any other
        // side selects the one with the home team.
        receipt.place = request.getCommandParams().getPlace().equals(GameSide.HOST.toString()) ? String
                .format("تیم مهمان - %s",request.getCommandParams().getGameModel().getGuestName()) :
                String.format("تیم میزبان - %s",request.getCommandParams().getGameModel().getHostName());
        JalaliDate jalaliDate =new JalaliDate();
        String date = request.getCommandParams().getGameModel().getMatchTime();
        // getMatchTime() must hold a date and a time separated by a space. The date part is
        // converted to the Iranian calendar, and the time is cut to its first five characters, so
        // "18:30:00" becomes "18:30". A value without a space, or with a time shorter than five
        // characters, throws.
        String[] dateItems = date.split(" ");
        receipt.matchDate = String.format("%s %s", jalaliDate.setGregorianAndGetIranianIso(dateItems[0]), dateItems[1].substring(0,5));
        receipt.mobilenumber = request.getCommandParams().getMobileNumber();
        receipt.ticketName = request.getCommandParams().getFirstName() +" " + request.getCommandParams().getLastName();
        // The count is followed by a fixed suffix literal, so a count of 2 becomes "2" plus that
        // suffix.
        receipt.ticketCount = request.getCommandParams().getCount() + " عدد ";
        receipt.ticketSerial = response.ticketSerial;
        receipt.ticketQRCode = response.ticketQRCode;

        receipt.footer = response.footer;
        receipt.header = response.header;

        receipt.taxCode = response.taxCode;


        return receipt;
    }


    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.getCommandParams().setTrackingCode(trackingCode);
    }

    @Override
    public String getTrackingCode() {
        return request.getCommandParams().getTrackingCode();
    }

    @Override
    public String getMerchantId() {
        // Returns an empty merchant id; the game request has none to report.
        return "";
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Created on first access and reused afterwards, so history data stays on the request's
        // command params.
        if (request.getCommandParams().payloadData == null)
            request.getCommandParams().payloadData = new TransactionHistoryItem();
        return request.getCommandParams().payloadData;
    }

    @Override
    public long getAmount() {
        // Returns the amount from the game command params.
        return request.getCommandParams().getAmount();
    }

    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        request.getCommandParams().cardAuthenticateData = cardAuthenticateData;
        request.getCommandParams().pan = pan;
        request.getCommandParams().maskedPan = maskedPan;
        request.getCommandParams().password = password;
    }

    @Override
    public void setPayerId(String payerId) {
    }

    @Override
    public void pay(ApiCallback apiCallback) {
        // Wallet uses sendBrineNix and card uses sendStadiumRequest, with the same request.
        if (isWallet()) {
            new ApiCaller<>().sendBrineNix(apiCallback, request);
        } else {
            new ApiCaller<>().sendStadiumRequest(apiCallback, request);
        }
    }


    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        // Returns null instead of a holder, unlike the other payments here, so a caller gets no
        // holder object.
        return null;
    }
}
