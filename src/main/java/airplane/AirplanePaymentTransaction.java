/*
 * Wraps a payment request whose command parameters are PersonalPaymentParams and produces what the
 * payment flow asks for. pay hands the request to PaymentApi. buildReceipt merges the server
 * ResponseModel with the inherited additionalData into a ServiceReceipt. getTopReceiptViewHolder
 * inflates a key-value summary shown above the receipt. getAmount, buildReceipt and the summary
 * all read the amount from request.commandParams, so they show the same value.
 */
package airplane;

import android.text.TextUtils;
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

import app.traffic.BasePaymentTransaction;
import app.callback3.ApiCallback;
import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValueListBuilder;
import api.PaymentApi;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

public class AirplanePaymentTransaction<T extends PersonalPaymentParams> extends BasePaymentTransaction<T, ResponseModel> {

    /**
     * Wallet payment is switched off here. Every method casts request.commandParams to
     * PersonalPaymentParams, so the request must already carry one.
     */
    public AirplanePaymentTransaction(GenericRequestModel<T> request) {
        this.request = request;
        hasWallet = false;

    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel responseModel) {
        return new ReceiptBuilder()
                .setCode(additionalData.getTransactionType())
                .setType(additionalData.getTransactionType().name())
                .setTitle(TextUtils.isEmpty(additionalData.title) ? additionalData.getTransactionType().getTitle() : additionalData.title)
                .setDate(SekehUtils.formatPersianDateTime(responseModel.dateTime))
                .setAmount(((PersonalPaymentParams) request.commandParams).amount)
                .setRefid(responseModel.referenceNumber)
                .setTaxCode(responseModel.taxCode)
                .setSuccess(true)
                .setAdditionalData(new Gson().toJson(additionalData))
                .setCard(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : ((PersonalPaymentParams) request.commandParams).pan)
                .setMaskedPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : ((PersonalPaymentParams) request.commandParams).maskedPan)
                .build();
    }

    @Override
    public long getAmount() {
        return ((PersonalPaymentParams) request.commandParams).amount;
    }

    @Override
    public String getHarimAdditional() {
        // No Harim command type and no merchant id are sent for this transaction.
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
            public ViewStub paymentReceipt(ViewStub viewStub) {
                viewStub.setLayoutResource(R.layout.inquery_airplane_payment_reciept);
                View view = viewStub.inflate();
                RecyclerView rclReceipt = (RecyclerView) view.findViewById(R.id.rclTopReciept);

                // Three rows always appear, each under a fixed label string: the name, the
                // national code, and the amount formatted by FormatUtils.formatRialAmountLong.
                KeyValueListBuilder keyValueListBuilder = new KeyValueListBuilder<>()
                        .addEntry("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc", additionalData.name)
                        .addEntry("\u06a9\u062f\u0645\u0644\u06cc", additionalData.getNationalCode()
                        ).addEntry("\u0645\u0628\u0644\u063a \u067e\u0630\u06cc\u0631\u0647 \u0646\u0648\u06cc\u0633\u06cc", FormatUtils.formatRialAmountLong(getAmount()));

                // The two Sheba rows are added together only when an owner name exists; the bank
                // name row follows even if it is empty.
                if (!TextUtils.isEmpty(additionalData.getShebaOwnerName()))
                    keyValueListBuilder
                            .addEntry("\u0646\u0627\u0645 \u0635\u0627\u062d\u0628 \u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627", additionalData.getShebaOwnerName())
                            .addEntry("\u0646\u0627\u0645 \u0628\u0627\u0646\u06a9 \u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627", additionalData.getBankName());

                rclReceipt.setLayoutManager(new LinearLayoutManager(viewStub.getContext(), RecyclerView.VERTICAL, false));
                KeyValueAdapter paymentDetailsAdapter = new KeyValueAdapter(keyValueListBuilder.getEntryList());
                rclReceipt.setAdapter(paymentDetailsAdapter);
                return viewStub;
            }
        };
    }

    @Override
    public void pay(ApiCallback apiCallback) {
        // For a wallet payment no request is sent and apiCallback gets no call at all.
        if (!isWallet()) {
            PaymentApi.pay(apiCallback, request);
        }
    }
}
