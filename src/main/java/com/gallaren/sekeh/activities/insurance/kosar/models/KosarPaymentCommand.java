/*
 * Wraps a Kosar loan payment request so the shared payment flow can run it. It sends the request,
 * reports the amount and tracking code, supplies a history payload, fills the top of the receipt
 * screen and turns the server response into a ServiceReceipt. Every value comes from
 * request.commandParams, except the date, reference number and tax code, which come from the
 * ResponseModel.
 */
package com.gallaren.sekeh.activities.insurance.kosar.models;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.kosar.info.KosarInquiryApi;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;
import app.transaction.TransactionType;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;

public class KosarPaymentCommand extends BasePaymentTransaction<KosarPaymentParams, ResponseModel> {

    public KosarPaymentCommand(GenericRequestModel<KosarPaymentParams> request) {
        this.request = request;
    }

    @Override
    public void pay(ApiCallback apiCallback) {
        // Only a non-wallet payment reaches KosarInquiryApi.payLoan; when isWallet() is true,
        // nothing is sent and apiCallback is not called here.
        if (!isWallet())
            KosarInquiryApi.payLoan(request, apiCallback);
    }

    @Override
    public boolean hasWallet() {
        return false;
    }

    @Override
    public long getAmount() {
        return request.commandParams.getAmount();
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Created on first use and stored back into the request, so later calls return the same
        // object and changes made to it persist.
        if (request.commandParams.payloadData == null) {
            request.commandParams.payloadData = new TransactionHistoryItem();
        }
        return request.commandParams.payloadData;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub view) {
                // The layout must be set before inflate; the stub itself is returned after
                // inflation has replaced it in the hierarchy.
                view.setLayoutResource(R.layout.inquery_loan);
                View viewStub = view.inflate();
                TextView loanNumber = viewStub.findViewById(R.id.txtLoanNumber);
                loanNumber.setText(request.commandParams.getLoanNumberString());
                TextView cashDeskId = viewStub.findViewById(R.id.txtCashDeskId);
                cashDeskId.setText(request.commandParams.getCashDeskIdString());
                TextView amount = viewStub.findViewById(R.id.txtAmount);
                // The screen shows the amount formatted, while buildReceipt stores plain digits,
                // e.g. 500000 becomes "500000".
                amount.setText(FormatUtils.formatRialAmountLong(request.commandParams.getAmount()));
                return view;
            }
        };
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        ServiceReceipt serviceReceipt = new ReceiptBuilder().build();

        // code, title and name all come from the single KOSAR_INSURANCE constant.
        serviceReceipt.code = String.valueOf(TransactionType2.KOSAR_INSURANCE);
        serviceReceipt.title = TransactionType2.KOSAR_INSURANCE.name();
        serviceReceipt.name = TransactionType2.KOSAR_INSURANCE.getTitle();

        serviceReceipt.date = SekehUtils.formatPersianDateTime(responseModel.dateTime);
        serviceReceipt.amount = String.valueOf(request.commandParams.getAmount());
        serviceReceipt.refid = responseModel.referenceNumber;
        serviceReceipt.success = "true";
        serviceReceipt.institute = "صندوق کوثر";
        serviceReceipt.loanNumber = request.commandParams.getLoanNumberString();
        serviceReceipt.cashDeskId = request.commandParams.getCashDeskIdString();
        // When isWallet() is true, both card fields hold the wallet label; otherwise they hold the
        // full and masked card numbers from the request.
        serviceReceipt.card = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan;
        serviceReceipt.maskedPan = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan;
        serviceReceipt.taxCode = responseModel.taxCode;
        return serviceReceipt;
    }

    @Override
    public String getHarimAdditional() {
        // Uses TransactionType.KOSAR_LOAN_PAYMENT, while the receipt uses
        // TransactionType2.KOSAR_INSURANCE.
        return TransactionType.KOSAR_LOAN_PAYMENT.name();
    }
}
