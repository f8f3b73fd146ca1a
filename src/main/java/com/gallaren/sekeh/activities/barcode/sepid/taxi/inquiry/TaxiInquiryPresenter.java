/*
 * Presenter for the taxi payment screen. Its constructor pushes the initial state into the view:
 * title, taxi details, one passenger and the base fare. changePassengerCount recomputes the fare
 * as the base fare times the count, never letting the count drop below one. startPayment wraps the
 * amount, terminal id and barcode type into a TaxiQrPaymentHandler with descriptive additional
 * data, then opens the card-number screen with it.
 */
package com.gallaren.sekeh.activities.barcode.sepid.taxi.inquiry;

import android.os.Bundle;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;

import app.charity.extras.RequestParams;
import app.taxi.TaxiPaymentParams;
import app.taxi.TaxiQrPaymentHandler;
import app.taxi.TaxiResponse;
import taxiinquiry.TaxiPresenter;
import taxiinquiry.TaxiView;
import app.transaction.TransactionType2;

public class TaxiInquiryPresenter implements TaxiPresenter {
    private final TaxiView view;
    private final String terminalId;
    private final String barcodeType;
    private final TaxiResponse taxiInfo;

    TaxiInquiryPresenter(TaxiView view, TaxiResponse taxiInfo, String terminalId, String barcodeType) {
        this.view = view;
        this.view.setTitle("پرداخت کرایه تاکسی");
        this.terminalId = terminalId;
        this.barcodeType = barcodeType;
        this.taxiInfo = taxiInfo;

        // A missing carInfo becomes empty vehicle and route strings, which makes the view hide
        // those sections.
        this.view.showTaxiInfo(taxiInfo.pelakNo, taxiInfo.carInfo != null ? taxiInfo.carInfo.vehicle : "", taxiInfo.carInfo != null ? taxiInfo.carInfo.route : "", taxiInfo.driverName, taxiInfo.imageUrl);
        this.view.setPassengerCount(1);
        this.view.setFare(taxiInfo.amount);
    }

    @Override
    public void changePassengerCount(int count) {
        // The current count is read back from the view, so the view's label holds the count
        // between calls.
        int desireCount = this.view.getPassengerCount() + count;
        // Clamped to at least one. For example, count 1 with a delta of -1 gives 0, which becomes
        // 1.
        desireCount = desireCount < 1 ? 1 : desireCount;
        this.view.setPassengerCount(desireCount);
        // Always based on the unit fare. For example, 50000 with 3 passengers gives 150000, and
        // any custom amount entered earlier is replaced.
        this.view.setFare(taxiInfo.amount * desireCount);
    }

    @Override
    public void startPayment(String amount) {
        // amount is expected to be digits only. Long.valueOf throws NumberFormatException on empty
        // or non-numeric text.
        TaxiPaymentParams params = new TaxiPaymentParams.Builder()
                .barcodeType(this.barcodeType)
                .terminalId(this.terminalId)
                .amount(Long.valueOf(amount))
                .build();
        PaymentTransactionModel transactionData = new TaxiQrPaymentHandler(params);
        transactionData.additionalData = new AdditionalData.Builder()
                .setTransactionType(TransactionType2.TAXI_QR_PAYMENT.name())
                .setDescription(TransactionType2.TAXI_QR_PAYMENT.getTitle())
                .setTitle(TransactionType2.TAXI_QR_PAYMENT.getTitle())
                .setPelakNo(taxiInfo.pelakNo)
                .setDriverName(taxiInfo.driverName)
                .setTerminal(terminalId)
                .build();
        Bundle bundle = new Bundle();
        // The screen receives the transaction type under "code" and the serialized transaction
        // model under the REQUESTDATA key.
        bundle.putSerializable("code", TransactionType2.TAXI_QR_PAYMENT);
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), transactionData);
        view.startActivity(PaymentCardNumberActivity.class, bundle);
    }
}
