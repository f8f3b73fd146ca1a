/*
 * Taxi QR fare payment built on BasePaymentTransaction. It wraps the params in a generic request
 * and sends it as a wallet or card purchase depending on isWallet(). The receipt and the top
 * receipt view are built from that request, the response and the inherited additionalData. Both
 * the receipt amount and the displayed fare come from the params, and the merchant id is always
 * empty.
 */
package app.taxi;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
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
import app.sepid.SepidRequests;
import app.traffic.BasePaymentTransaction;
import app.transaction.TransactionType2;

public class TaxiQrPaymentHandler extends BasePaymentTransaction<TaxiPaymentParams, ResponseModel> {
    public TaxiQrPaymentHandler(TaxiPaymentParams params) {
        // request is an inherited field that every other method reads commandParams from, so it is
        // assigned here before any of them can run.
        request = new GenericRequestModel<>(params);

    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public void pay(ApiCallback<ResponseModel> responseModelApiCallback) {
        // Wallet payments use the wallet purchase request and all others the regular purchase
        // request, and both report to the same callback.
        if (isWallet()) {
            SepidRequests.requestWalletPurchase(request, responseModelApiCallback);
        } else {
            SepidRequests.requestPurchase(request, responseModelApiCallback);
        }
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        // Sets the successful flag to true regardless of the response. For wallet payments both
        // pan fields show the paid-by-wallet string instead of card data, and additionalData is
        // embedded as JSON.
        return new ReceiptBuilder()
                .transactionType(additionalData.getTransactionType())
                .transactionName(additionalData.getTransactionType().name())
                .title("پرداخت کرایه تاکسی")
                .date(SekehUtils.formatPersianDateTime(response.dateTime))
                .amount(request.commandParams.amount)
                .referenceNumber(response.referenceNumber)
                .taxCode(response.taxCode)
                .successful(true)
                .additionalJson(new Gson().toJson(additionalData))
                .pan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan)
                .maskedPan((isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan))
                .build();
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {
                viewStub.setLayoutResource(R.layout.inquery_airplane_payment_reciept);
                View view = viewStub.inflate();
                RecyclerView recyclerView = view.findViewById(R.id.rclTopReciept);
                KeyValueListBuilder keyValueListBuilder = new KeyValueListBuilder<>()
                        .addEntry("نام راننده", additionalData.getDriverName())
                        .addEntry("پلاک", additionalData.getPelakNo())
                        .addEntry(String.format("مبلغ کرایه", additionalData.getTicketCount()), FormatUtils.formatRialAmountLong(request.commandParams.amount));

                recyclerView.setLayoutManager(new LinearLayoutManager(viewStub.getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(new KeyValueAdapter(keyValueListBuilder.getEntryList()));
                return viewStub;

            }
        };
    }


    @Override
    public String getHarimAdditional() {
        return TransactionType2.TAXI_QR_PAYMENT.getHarimCommandType();
    }
}
