/*
 * Carries a plaque credit payment from sending to receipt. pay sends the inherited request as a
 * typed request for wallet payments and as a body request otherwise. buildReceipt merges the
 * server's ResponseModel with the request parameters into a ServiceReceipt, and
 * getTopReceiptViewHolder fills a layout with the plaque, amount and city. Both receipt paths read
 * additionalData.city, so additionalData must be set before either runs.
 */
package plaque.credit;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;
import app.transaction.TransactionType2;

public class PlaqueCreditPayment extends BasePaymentTransaction<PlaqueCreditParams, ResponseModel> {

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel res) {
        ReceiptBuilder builder = new ReceiptBuilder();
        // The receipt is marked successful whatever res holds; wallet payments show the
        // paid_by_wallet string in place of both card number fields.
        return builder
                .setTransactionType(TransactionType2.PLAQUE_CREDIT)
                .setServiceName(TransactionType2.PLAQUE_CREDIT.name())
                .setTitle("افزایش موجودی پلاک خودرو")
                .setDateTime(SekehUtils.formatPersianDateTime(res.dateTime))
                .setAmount(request.commandParams.amount)
                .setReferenceNumber(res.referenceNumber)
                .setSuccessful(true)
                .setDescription(FormatUtils.formatPlaque(request.commandParams.plaqueNumber))
                .setPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan)
                .setMaskedPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan)
                .setCity(additionalData.city)
                .setTaxCode(res.taxCode)
                .build();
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
    public void pay(ApiCallback callback) {
        if (isWallet()) {
            new ApiCaller<>().sendTypedRequest(request ,callback);
        } else {
            new ApiCaller<>().sendBodyRequest(request, callback);
        }
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {
                // A ViewStub can be inflated only once, so each stub must reach this method a
                // single time; the method returns the stub itself, not the inflated root.
                viewStub.setLayoutResource(R.layout.inquery_plaque_credit);
                View root = viewStub.inflate();
                ((TextView) root.findViewById(R.id.txtPlaque)).setText(FormatUtils.formatPlaque(request.commandParams.plaqueNumber));
                ((TextView) root.findViewById(R.id.txtAmount)).setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatThousandsInt((int) request.commandParams.amount)));
                ((TextView) root.findViewById(R.id.txtCity)).setText(additionalData.city);
                return viewStub;
            }
        };
    }
}
