/*
 * Wraps a highway-toll payment whose request carries an amount, a bill list, a plate and a city,
 * and covers paying, building the receipt and showing it on screen. pay sends the request through
 * PaymentHelper, either by wallet or by card. buildReceipt takes a response and merges the
 * request's card and amount fields, the extra data's transaction type and plate, and the
 * response's reference number, tax code and time into a ServiceReceipt marked successful. The top
 * receipt view shows the same plate and amount.
 */
package bills;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ralnenix.PaymentHelper;

/**
 * Highway payment transaction whose request carries RalneNixCommandParams.
 */
public class HighwayPaymentModel extends BasePaymentTransaction<RalneNixCommandParams, ResponseModel> {

    public HighwayPaymentModel(RalneNixCommandParams commandParams) {
        super(commandParams);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        // additionalData is read with no null check for its transaction type and plate, so it must
        // be set before this runs. The one transaction type supplies the receipt's type, its title
        // and, through name(), its service name.
        return new ReceiptBuilder()
                .setTransactionType(additionalData.getTransactionType())
                .setTitle(additionalData.getTransactionType()
                        .getTitle())
                .setServiceName(additionalData.getTransactionType().name())
                .setPan(request.commandParams.pan)
                .setMaskedPan(request.commandParams.maskedPan)
                .setAmount(request.commandParams.amount)
                .setPlaque(additionalData.getPelakNo())
                .setReferenceNumber(response.referenceNumber)
                .setSuccessful(true)
                .setMessage(AppContext.getContext()
                        .getString(R.string.transaction_successful))
                .setTaxCode(response.taxCode)
                .setDateTime(SekehUtils.formatPersianDateTime(response.dateTime))
                .setAdditionalData(additionalData)
                .build();
    }

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public String getHarimAdditional() {
        // Always returns an empty string for this payment type.
        return "";
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                stub.setLayoutResource(R.layout.inquery_highway);
                View view = stub.inflate();
                TextView title = view.findViewById(R.id.txtPlaque);
                TextView amount = view.findViewById(R.id.txtAmount);
                // The plate shown comes from additionalData, not from commandParams.plaqueNo, and
                // the presenter has formatted it already.
                title.setText(additionalData.getPelakNo());
                // The amount is formatted straight from the long with formatLongAmount, unlike the
                // bill receipt, which formats its text form.
                amount.setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatLongAmount(request.commandParams.amount)));
                View layoutCarType = view.findViewById(R.id.layoutCarType);
                // Hides the layout's car-type row; nothing in this model fills it.
                layoutCarType.setVisibility(View.GONE);
                return stub;
            }
        };
    }

    @Override
    public void pay(ApiCallback apiCallback) {
        // isWallet comes from the base transaction and picks which PaymentHelper path the same
        // request takes.
        if (isWallet()) {
            // For a wallet payment the card authentication data is cleared before sending, so no
            // card data goes out with the wallet request.
            request.commandParams.cardAuthenticateData = null;
            PaymentHelper.payWithWallet(request, apiCallback);
        } else
            PaymentHelper.pay(request, apiCallback);
    }
}
