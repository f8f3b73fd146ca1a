/*
 * Pays for a traffic plan using the shared request base. pay() sends the request by card or by
 * wallet through the IxvoZaApi singleton. The class also builds two displays from the same command
 * params: a receipt header view showing plate and amount, and a ServiceReceipt made after a
 * successful response.
 */
package app.traffic;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.transaction.TransactionType2;
import app.ixvoza.IxvoZaApi;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

public class IxvoZaPaymentTransaction<T extends IxvoZaCommandParams> extends BasePaymentTransaction<T, ResponseModel> {


    public IxvoZaPaymentTransaction(GenericRequestModel<T> request, String versionName) {
        this.request = request;
        // The version name is set statically on IxvoZaApi, so it also applies to later calls
        // made by other instances.
        IxvoZaApi.setVersionName(versionName);
    }

    @Override
    public void pay(ApiCallback callback) {
        // isWallet() picks the endpoint, and both calls get the same request and callback.
        if (!isWallet()) {
            IxvoZaApi.getInstance().payIxvoZa(request, callback);
        } else {
            IxvoZaApi.getInstance().payWithWallet(request, callback);
        }
    }

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public String getMerchantId() {
        // This transaction supplies no merchant ID.
        return "";
    }

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                // Inflates the highway inquiry layout into the stub, then fills in the plate and
                // amount.
                stub.setLayoutResource(R.layout.inquery_highway);
                View inflated = stub.inflate();
                TextView txtPlaque = inflated.findViewById(R.id.txtPlaque);
                txtPlaque.setText(FormatUtils.formatPlaque(request.commandParams.plateNumber));
                TextView txtAmount = inflated.findViewById(R.id.txtAmount);

                // The amount is cast to int before it is grouped by thousands and followed by the
                // rial label.
                txtAmount.setText(String.format("%s ريال", FormatUtils.formatThousandsInt((int) request.commandParams.amount)));
                // This payment has no car type, so that row is hidden.
                inflated.findViewById(R.id.layoutCarType).setVisibility(View.GONE);
                return stub;
            }
        };
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        return new ReceiptBuilder()
                .setType(TransactionType2.TRAFFIC_PLAN)
                .setServiceName(TransactionType2.TRAFFIC_PLAN.name())
                .setTitle("پرداخت بدهی طرح کنترل آلودگی هوا")
                .setDate(SekehUtils.formatPersianDateTime(response.dateTime))
                .setAmount(request.commandParams.amount)
                .setReferenceNumber(response.referenceNumber)
                .setSuccess(true)
                .setPlaque(FormatUtils.formatPlaque(request.commandParams.plateNumber))
                .setPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan)
                .setMaskedPan(isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan)
                .setAdditionalData(new AdditionalData.Builder().setTrafficPlans(request.commandParams.getTrafficPlans()).build())
                .setTaxCode(response.taxCode)
                .build();
    }

}
