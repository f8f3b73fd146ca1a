/*
 * Bus ticket purchase plugged into BasePaymentTransaction. It holds the request whose
 * commandParams supply the amount, trace number, tracking code and card data, and it reads route
 * details from the inherited additionalData. pay sends the request to the bus payment endpoint
 * unless the payment is by wallet. buildReceipt turns the successful response into a
 * ServiceReceipt, and getTopReceiptViewHolder shows route, departure time and total as key-value
 * rows. Both of those read additionalData, so it must be set before either is called.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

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

import app.callback3.ApiCallback;
import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValueListBuilder;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;

import com.google.gson.Gson;

public class BusTicketPayment<T extends BusPaymentParams> extends BasePaymentTransaction<T, ResponseModel> {


    /**
     * Stores the request in the inherited field. Every other method reads commandParams from it,
     * so it must not be null.
     */
    public BusTicketPayment(GenericRequestModel<T> request) {
        this.request = request;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        ReceiptBuilder builder = new ReceiptBuilder();
        // The receipt is always marked successful. The date, reference number and tax code come
        // from the response; the amount, trace number and tracking code come from the request.
        // Route, company, terminal and ticket count are packed into a Gson JSON string. For wallet
        // payments both card fields show the paid-by-wallet string instead of the card numbers.
        return builder.setTransactionType(additionalData.getTransactionType())
                .setTypeName(additionalData.getTransactionType().name())
                .setTitle("خرید بلیت اتوبوس")
                .setDate(SekehUtils.formatPersianDateTime(responseModel.dateTime))
                .setAmount(request.commandParams.amount)
                .setReferenceNumber(responseModel.referenceNumber)
                .setTaxCode(responseModel.taxCode)
                .setSuccess(true)
                .setAdditionalData(new Gson().toJson(new AdditionalData.Builder()
                        .setDepartingCity(additionalData.getDepartingCity())
                        .setDestinationCity(additionalData.getDestinationCity())
                        .setDepartingTime(additionalData.getDepartingTime())
                        .setCompany(additionalData.company)
                        .setTerminal(additionalData.terminal)
                        .setTicketCount(additionalData.getTicketCount())
                        .setTraceNumber(request.commandParams.traceNumber)
                        .setTrackingCode(request.commandParams.trackingCode)
                        .build()))
                .setPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan)
                .setMaskedPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan)
                .build();
    }

    @Override
    public long getAmount() {
        // Unboxes the Long amount, so a null amount throws NullPointerException.
        return request.commandParams.amount;
    }

    @Override
    public String getHarimAdditional() {
        // This transaction supplies neither extra data nor a merchant id; both methods return
        // empty strings.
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
            public ViewStub paymentReceipt(ViewStub view) {
                // Reuses the airplane payment receipt layout, which must contain the rclTopReciept
                // RecyclerView.
                view.setLayoutResource(R.layout.inquery_airplane_payment_reciept);
                View inflated = view.inflate();
                RecyclerView recyclerView = inflated.findViewById(R.id.rclTopReciept);
                // Three rows: the route as "origin - destination", the departure time, and the
                // total in rials, labeled with the ticket count.
                KeyValueListBuilder builder = new KeyValueListBuilder<>()
                        .addEntry("مسیر", String.format("%s - %s", additionalData.getDepartingCity(), additionalData.getDestinationCity()))
                        .addEntry("زمان رفت", additionalData.getDepartingTime())
                        .addEntry(String.format("مجموع مبلغ %s بلیت", additionalData.getTicketCount()), FormatUtils.formatRialAmountLong(request.commandParams.amount));
                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(new KeyValueAdapter(builder.getEntryList()));
                // Returns the stub it was given, not the inflated view.
                return view;
            }
        };
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    @Override
    public void pay(ApiCallback callback) {
        // For wallet payments nothing is sent and the callback is not invoked here.
        if (!isWallet())
            BusPaymentRequest.sendBusPayment(request, callback);
    }
}
