/*
 * Supplies the share sale confirmation screen and submits the request. The constructor sets the
 * title and shows five rows built from the inquiry response, so the view must be ready when the
 * presenter is created. On submit it builds the transaction's additional data, prepares a fallback
 * receipt from an empty response and calls StockService.confirmStock. Either outcome ends by
 * opening ShowDetailHistoryActivity with the receipt as JSON under the key transaction.
 */
package com.gallaren.sekeh.activities.share.detail;

import android.os.Bundle;

import com.gallaren.sekeh.activities.share.models.ShareInquiryResponse;
import com.gallaren.sekeh.activities.share.models.ShareTransaction;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import contract.ReceiptPresenter;
import app.bill.receipt.ReceiptView;
import app.transaction.history.TransactionHistoryItem;
import app.keyvalue.KeyValueListBuilder;
import receipt2.ReceiptBuilder;
import app.stock.StockService;
import app.transaction.TransactionType2;

public class ShareDetailPresenter implements ReceiptPresenter {
    private ReceiptView view;

    ShareInquiryResponse response;

    ShareDetailPresenter(ReceiptView view, ShareInquiryResponse response) {
        this.view = view;

        this.response = response;

        view.setTitle("ثبت درخواست فروش سهام عدالت");

        view.showItems(new KeyValueListBuilder<>()
                .addEntry("نام", response.getFullName())
                .addEntry("نام پدر", response.fatherName)
                .addEntry("شماره ملی", response.nationalCode)
                .addEntry("شماره شبا", response.getIban())
                .addEntry("ارزش کل سهام", FormatUtils.formatRialBigDecimal(response.stockAmount))
                .getEntryList()
        );
    }

    @Override
    public void onAgreementClicked() {
        view.showTrackingCode(response.agreementLink);
    }

    @Override
    public void onSubmitClicked() {
        ShareTransaction transaction = new ShareTransaction();
        transaction.additionalData = new AdditionalData.Builder()
                .setTitle(TransactionType2.STOCK_SUBMISSION.getTitle())
                .setTransactionType(TransactionType2.STOCK_SUBMISSION.name())
                .setName(response.getFullName())
                .setNationalCode(response.nationalCode)
                .setShebaCode(response.getIban())
                .setShareTotalAmount(FormatUtils.formatRialBigDecimal(response.stockAmount))
                .build();

        // This receipt is built before the call from an empty ResponseModel and is used only in
        // onFailed, where the error's date, message and FAILED status are filled in.
        TransactionHistoryItem historyItem = ReceiptBuilder.buildReceipt(
                transaction.buildReceipt(new ResponseModel())
        );

        // The inquiry's national code and inquiry number identify the request. onStart shows the
        // loading dialog, and both outcomes dismiss it before navigating.
        StockService.confirmStock(response.nationalCode, response.inquiryNumber, historyItem, new ApiCallback<ResponseModel>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(ResponseModel data) {
                view.dismissWait();

                // On success the receipt is rebuilt from the server response, so its date and
                // reference number come from data. A score is copied only when the server sent
                // one.
                TransactionHistoryItem successItem = ReceiptBuilder.buildReceipt(
                        transaction.buildReceipt(data)
                );

                if (data.score != null)
                    successItem.setScore(data.score);
                successItem.setStatus("SUCCESS");

                Bundle recieptBundle = new Bundle();
                recieptBundle.putString("transaction", new Gson().toJson(successItem));
                view.startActivity(ShowDetailHistoryActivity.class, recieptBundle);
            }

            @Override
            public void onFailed(ExceptionModel response, Object... args) {
                view.dismissWait();

                historyItem.setTransactionDateTime(SekehUtils.formatPersianDateTime(response.dateTime));
                // Only the first error message goes on the receipt.
                historyItem.setError(response.messages.get(0));
                historyItem.setStatus("FAILED");

                Bundle recieptBundle = new Bundle();
                recieptBundle.putString("transaction", new Gson().toJson(historyItem));
                view.startActivity(ShowDetailHistoryActivity.class, recieptBundle);
            }
        });
    }
}
