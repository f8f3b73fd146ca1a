/*
 * Pays for a booked airplane ticket through the BasePaymentTransaction flow and describes the
 * result in the stored receipt and in the top receipt view. The constructor keeps the request,
 * whose commandParams supply the amount, payment code, tracking code and card numbers. The
 * inherited additionalData supplies route, times, ticket count, airline and transaction type.
 * buildReceipt and getTopReceiptViewHolder both dereference additionalData, so it must be set
 * before either is called.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import app.callback3.ApiCallback;
import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValueListBuilder;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;
import network.ApiCaller;

public class AirplanePaymentCommand<T extends AirplanePaymentParams> extends BasePaymentTransaction<T, ResponseModel> {
    /**
     * request is an inherited field, and the amount, tracking code, pay and receipt methods all
     * read request.commandParams, so it must be assigned here.
     */
    public AirplanePaymentCommand(GenericRequestModel<T> request) {
        super();
        this.request = request;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        // Builds a receipt that is marked successful in every case. The service name is the
        // transaction type's enum name and the date comes from the response's dateTime. The extra
        // fields are packed into one JSON string through Gson, so the receipt carries the reserve
        // number, ticket count, airline and payment code.
        return new ReceiptBuilder()
                .setTransactionType(additionalData.getTransactionType())
                .setServiceName(additionalData.getTransactionType().name())
                .setTitle("خرید بلیت هواپیما")
                .setDate(SekehUtils.formatPersianDateTime(responseModel.dateTime))
                .setAmount(request.commandParams.amount)
                .setReferenceNumber(responseModel.referenceNumber)
                .setTaxCode(responseModel.taxCode)
                .setSuccess(true)
                .setAdditionalData(new Gson().toJson(new AdditionalData.Builder()
                        .setReserveNumber(additionalData.invoiceNo)
                        .setTicketCount(additionalData.getTicketCount())
                        .setAirlineName(additionalData.getAirlineName())
                        .setPaymentCode(request.commandParams.paymentCode)
                        .build()))
                .setPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan)
                .setMaskedPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan)
                .build();
    }

    @Override
    public long getAmount() {
        // Unboxes the Long amount, so a null amount throws NullPointerException here.
        return request.commandParams.amount;
    }

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStubRecieptTop) {
                // A ViewStub can be inflated only once, so each call needs a fresh stub.
                viewStubRecieptTop.setLayoutResource(R.layout.inquery_airplane_payment_reciept);
                View view = viewStubRecieptTop.inflate();

                RecyclerView rclTopReciept = view.findViewById(R.id.rclTopReciept);

                // Three rows in order: the route as "departing - destination" city, the departing
                // time, and the total price labelled with the ticket count. The amount is narrowed
                // to int before formatting, which keeps its value only up to 2,147,483,647.
                KeyValueListBuilder entries = new KeyValueListBuilder()
                        .addEntry("مسیر", String.format("%s - %s",
                                additionalData.getDepartingCity(),
                                additionalData.getDestinationCity()
                        ))
                        .addEntry("زمان رفت",
                                additionalData.getDepartingTime())
                        .addEntry(String.format("مجموع مبلغ %s بلیت", additionalData.getTicketCount()),
                                FormatUtils.formatRialAmount(
                                        request.commandParams.amount.intValue()
                                ));
                // For round trips the return time is inserted at position 2 of the three rows, so
                // it sits inside the list rather than after the total.
                if (additionalData.isTwoWayDirection()) {
                    entries.insertEntry(2, "زمان برگشت", additionalData.getReturningTime());
                }
                // A vertical, non-reversed list keeps the rows in the order built above.
                rclTopReciept.setLayoutManager(new LinearLayoutManager(viewStubRecieptTop.getContext(), RecyclerView.VERTICAL, false));
                rclTopReciept.setAdapter(new KeyValueAdapter(entries.getEntryList()));

                return viewStubRecieptTop;
            }
        };
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    @Override
    public void pay(ApiCallback callBack) {
        // Only non-wallet payments are sent from here; with a wallet this method sends no request.
        if (!isWallet()) {
            new ApiCaller().sendRequestBody(request, callBack);
        }
    }

}
