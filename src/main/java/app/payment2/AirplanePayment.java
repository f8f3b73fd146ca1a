/*
 * Runs a payment transaction whose parameters extend PersonalPaymentParams, building on
 * BasePaymentTransaction. The constructor stores the request and clears hasWallet. pay then sends
 * the request through InquiryRequests.payOffline unless isWallet() reports a wallet payment.
 * buildReceipt assembles a ServiceReceipt from the response plus the inherited additionalData, and
 * getTopReceiptViewHolder fills a key/value list of name, national code and amount for the
 * receipt's top area. The amount always comes from the request's command params.
 */
package app.payment2;

import android.text.TextUtils;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import airplane.PersonalPaymentParams;
import app.callback3.ApiCallback;
import app.inquiry2.InquiryRequests;
import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValueListBuilder;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

public class AirplanePayment<T extends PersonalPaymentParams> extends BasePaymentTransaction<T, ResponseModel> {

    public AirplanePayment ( GenericRequestModel<T> genericRequestModel ) {
        this.request = genericRequestModel;
        // additionalData is not set here, but buildReceipt and the receipt header read it, so it
        // must be assigned before they run.
        this.hasWallet = false;
    }

    @Override
    public ServiceReceipt buildReceipt ( ResponseModel responseModel ) {
        // The title falls back to the transaction type's own title when additionalData.title is
        // null or empty. Both card fields show the wallet string instead of the pan when
        // isWallet() holds. additionalData is stored as JSON, and success is fixed at true.
        return new ReceiptBuilder().setTransactionType(this.additionalData.getTransactionType()).setServiceName(this.additionalData.getTransactionType().name()).setTitle(TextUtils.isEmpty(this.additionalData.title) ? this.additionalData.getTransactionType().getTitle() : this.additionalData.title).setDateTime(SekehUtils.formatPersianDateTime(responseModel.dateTime)).setAmount(this.request.commandParams.amount).setReferenceNumber(responseModel.referenceNumber).setTaxCode(responseModel.taxCode).setSuccessful(true).setAdditionalData(new Gson().toJson(this.additionalData)).setCardNumber(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : this.request.commandParams.pan).setMaskedCardNumber(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : this.request.commandParams.maskedPan).build();
    }

    @Override
    public long getAmount ( ) {
        return this.request.commandParams.amount;
    }

    @Override
    public String getHarimAdditional ( ) {
        // This transaction passes empty strings for both this extra value and the merchant id.
        return "";
    }

    @Override
    public String getMerchantId ( ) {
        return "";
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder ( ) {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt ( ViewStub viewStub ) {
                viewStub.setLayoutResource(R.layout.inquery_airplane_payment_reciept);
                RecyclerView recyclerView = viewStub.inflate().findViewById(R.id.rclTopReciept);
                KeyValueListBuilder rows = new KeyValueListBuilder().addEntry("نام و نام خانوادگی", AirplanePayment.this.additionalData.name).addEntry("کدملی", AirplanePayment.this.additionalData.getNationalCode()).addEntry("مبلغ پذیره نویسی", FormatUtils.formatRialAmountLong(AirplanePayment.this.getAmount()));
                // The sheba owner and bank rows appear only when an owner name is present, since
                // TextUtils.isEmpty treats null as empty.
                if (!TextUtils.isEmpty(AirplanePayment.this.additionalData.getShebaOwnerName())) {
                    rows.addEntry("نام صاحب شماره شبا", AirplanePayment.this.additionalData.getShebaOwnerName()).addEntry("نام بانک شماره شبا", AirplanePayment.this.additionalData.getBankName());
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(viewStub.getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(new KeyValueAdapter(rows.getEntryList()));
                return viewStub;
            }
        };
    }

    @Override
    public void pay ( ApiCallback apiCallback ) {
        // For a wallet payment no request is sent and the callback is not invoked from here.
        if (!isWallet()) {
            InquiryRequests.payOffline(apiCallback, this.request);
        }
    }
}
