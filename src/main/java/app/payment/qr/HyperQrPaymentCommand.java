/*
 * Runs a QR purchase through the inherited taxi QR flow, overriding how it pays, the command type
 * it reports and both receipts. pay picks a wallet or card payment depending on isWallet, and
 * buildReceipt turns the server response into a ServiceReceipt. That receipt records the
 * transaction type, reference number, tax code and additionalData serialized to JSON. For wallet
 * payments, the card and masked PAN fields hold the paid-by-wallet text instead of card details.
 */
package app.payment.qr;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValueListBuilder;
import app.payment.PaymentService;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.taxi.TaxiPaymentParams;
import app.taxi.TaxiQrPaymentHandler;
import app.transaction.TransactionType2;

/**
 * QR purchase command built on the taxi QR handler.
 */
public class HyperQrPaymentCommand extends TaxiQrPaymentHandler {
    /**
     * The params go to the parent handler; the overrides below read its request and additionalData
     * fields.
     */
    public HyperQrPaymentCommand(TaxiPaymentParams params) {
        super(params);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        // The receipt is always marked successful. Its amount comes from the request, not from the
        // response, and its date from the response's dateTime.
        return new ReceiptBuilder()
                .setType(additionalData.getTransactionType())
                .setName(additionalData.getTransactionType().name())
                .setTitle("پرداخت میادین تره بار")
                .setDateTime(SekehUtils.formatPersianDateTime(responseModel.dateTime))
                .setAmount(request.commandParams.amount)
                .setRefid(responseModel.referenceNumber)
                .setTaxCode(responseModel.taxCode)
                .setSuccess(true)
                .setAdditionalData(new Gson().toJson(additionalData))
                .setCard(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan)
                .setMaskedPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan)
                .build();
    }

    @Override
    public String getHarimAdditional() {
        // Always reports the HYPER_QR_PAYMENT command type, whatever transaction type
        // additionalData holds.
        return TransactionType2.HYPER_QR_PAYMENT.getHarimCommandType();
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                // Reuses an existing receipt layout and fills its RecyclerView with two rows:
                // terminal id and formatted amount.
                stub.setLayoutResource(R.layout.inquery_airplane_payment_reciept);
                View inflated = stub.inflate();
                RecyclerView view = inflated.findViewById(R.id.rclTopReciept);

                // The request is reached through HyperQrPaymentCommand.this because the anonymous
                // holder has no request of its own.
                KeyValueListBuilder listBuilder = new KeyValueListBuilder()
                        .addEntry("شماره ترمینال", HyperQrPaymentCommand.this.request.commandParams.terminalId)
                        .addEntry("مبلغ", FormatUtils.formatRialAmountLong(HyperQrPaymentCommand.this.request.commandParams.amount));

                view.setLayoutManager(new LinearLayoutManager(stub.getContext(), RecyclerView.VERTICAL, false));
                view.setAdapter(new KeyValueAdapter(listBuilder.getEntryList()));
                // Returns the stub that was passed in, not the inflated view.
                return stub;
            }
        };
    }

    @Override
    public void pay(ApiCallback paymentCallback) {
        // Both branches send the same request, and only the service call differs; the callback
        // receives the outcome of either.
        if (isWallet()) {
            PaymentService.payWithWallet(request, paymentCallback);
        } else {
            PaymentService.payWithCard(request, paymentCallback);
        }
    }
}
