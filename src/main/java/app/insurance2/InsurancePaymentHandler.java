/*
 * Pays for fire insurance and builds its receipt, using the request's payment parameters and the
 * inherited additional data. pay sends the request to FireRepository only when isWallet() is
 * false, and hasWallet always reports false. buildReceipt fills a ReceiptBuilder from three
 * sources: the transaction type in additionalData, the card and amount in request.commandParams,
 * and the reference number, tax code and date of the server response. The result is marked
 * successful. The top receipt view inflates an insurance layout and shows the company, the
 * address, a location-type heading and the formatted amount.
 */
package app.insurance2;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.insurance.fire.FireRepository;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;

public class InsurancePaymentHandler extends BasePaymentTransaction<InsurancePaymentParams, ResponseModel> {

    public InsurancePaymentHandler(InsurancePaymentParams request) {
        super(request);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        return new ReceiptBuilder()
                .setTransactionType(additionalData.getTransactionType())
                .setTitle(additionalData.getTransactionType().getTitle())
                .setName(additionalData.getTransactionType().name())
                .setPan(request.commandParams.pan)
                .setMaskedPan(request.commandParams.maskedPan)
                .setAmount(request.commandParams.getAmount())
                .setReferenceNumber(response.referenceNumber)
                .setSuccess(true)
                .setMessage(AppContext.getContext().getString(R.string.transaction_successful))
                .setRrn(response.taxCode)
                .setDate(SekehUtils.formatPersianDateTime(response.dateTime))
                .setAdditionalData(additionalData)
                .build();
    }

    /**
     * The amount always comes from the command parameters, the same value the receipt shows.
     */
    @Override
    public long getAmount() {
        return request.commandParams.getAmount();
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
                stub.setLayoutResource(R.layout.inquery_insurance);
                View inflated = stub.inflate();

                ((TextView) inflated.findViewById(R.id.txtInsuranceCompany)).setText(additionalData.getInsuranceCompany());
                ((TextView) inflated.findViewById(R.id.txtAdrs)).setText(request.commandParams.getAddress());
                ((TextView) inflated.findViewById(R.id.txtAdrsTitle)).setText(String.format("%s به آدرس:", additionalData.getLocationType()));
                ((TextView) inflated.findViewById(R.id.txtAmount)).setText(String.format("%s ريال", FormatUtils.formatLongAmount(request.commandParams.getAmount())));
                return stub;
            }
        };
    }

    @Override
    public boolean hasWallet() {
        return false;
    }

    @Override
    public void pay(ApiCallback callback) {

        // When isWallet() is true nothing is sent and the callback is never called.
        if (!isWallet()) {
            FireRepository.payFire(request, callback);
        }
    }
}
