/*
 * Payment transaction for a municipal bill built around MunicipalFineParams. The constructor wraps
 * the params in a GenericRequestModel. pay sends that request through MunicipalEstateRequests,
 * buildReceipt turns the server response into a ServiceReceipt, and getTopReceiptViewHolder
 * renders a summary of bill type, bill id and amount. The amount is always taken from the command
 * params rather than from the response. The fields request and additionalData, and the isWallet
 * check, come from BasePaymentTransaction.
 */
package app.inquiry3;

import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ApiCallback;
import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValueListBuilder;
import app.municipal.MunicipalEstateRequests;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;
import app.transaction.TransactionType2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;


public final class MunicipalFinePayment extends BasePaymentTransaction<MunicipalFineParams, ResponseModel> {


    public MunicipalFinePayment(MunicipalFineParams commandParams) {
        super();
        // The inherited request field is set here; every other method reads the command params
        // through it.
        this.request = new GenericRequestModel<>(commandParams);
    }


    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        ReceiptBuilder receiptBuilder = new ReceiptBuilder();
        receiptBuilder.setTransactionType(TransactionType2.MUNICIPALITY_FINE);
        receiptBuilder.setTransactionName(TransactionType2.MUNICIPALITY_FINE.name());
        receiptBuilder.setTitle("پرداخت قبض شهرداری");
        // The server's dateTime is converted to Persian date text for display.
        receiptBuilder.setDateTime(SekehUtils.formatPersianDateTime(responseModel.dateTime));
        receiptBuilder.setAmount(this.request.commandParams.getAmount());
        receiptBuilder.setReferenceNumber(responseModel.referenceNumber);
        receiptBuilder.setTaxCode(responseModel.taxCode);
        // The receipt is marked successful without checking any field of the response.
        receiptBuilder.setSuccess(true);
        // additionalData is stored on the receipt as JSON text.
        receiptBuilder.setAdditionalData((new Gson()).toJson(this.additionalData));
        // Wallet payments show a fixed label instead of the card number, both here and in the
        // masked number below.
        receiptBuilder.setPan(this.isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : this.request.commandParams.pan);
        receiptBuilder.setMaskedPan(this.isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : this.request.commandParams.maskedPan);
        return receiptBuilder.build();
    }

    @Override
    public long getAmount() {
        return this.request.commandParams.getAmount();
    }

    @Override
    public String getHarimAdditional() {
        // Returns the command type mapped from TransactionType2.MUNICIPALITY_FINE, independent of
        // the params.
        return TransactionType2.MUNICIPALITY_FINE.getHarimCommandType();
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {
                // The stub is inflated with a layout that contains the RecyclerView rclTopReciept.
                viewStub.setLayoutResource(R.layout.inquery_airplane_payment_reciept);
                RecyclerView rclTopReciept = viewStub.inflate().findViewById(R.id.rclTopReciept);
                KeyValueListBuilder reportSparedBuilder = new KeyValueListBuilder<>();
                String fineType = additionalData.getFineType();
                // The stored fine type must exactly match a FineType constant name, for example
                // "RESIDUE", and is shown as that constant's title; valueOf throws on any other
                // text.
                reportSparedBuilder.addEntry("نوع قبض", FineType.valueOf(fineType).getTitle());
                reportSparedBuilder.addEntry("شناسه قبض", request.commandParams.getBillId());
                String amountLabel = String.format("مبلغ قابل پرداخت", additionalData.getTicketCount());
                // The amount from the params is formatted as rials for display.
                reportSparedBuilder.addEntry(amountLabel, FormatUtils.formatRialAmountLong(request.commandParams.getAmount()));
                // A vertical list in normal order, one row per key-value entry.
                rclTopReciept.setLayoutManager(new LinearLayoutManager(viewStub.getContext(), RecyclerView.VERTICAL, false));
                rclTopReciept.setAdapter(new KeyValueAdapter(reportSparedBuilder.getEntryList()));
                return viewStub;
            }
        };
    }

    @Override
    public void pay(ApiCallback<ResponseModel> callback) {
        // Only non-wallet payments are sent through MunicipalEstateRequests here.
        if (!this.isWallet()) {
            MunicipalEstateRequests.payEstateBill(this.request, callback);
        }
    }
}
