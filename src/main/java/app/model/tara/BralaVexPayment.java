/*
 * Payment transaction that sends a wallet transfer request to the charge endpoint and turns the
 * response into a receipt. pay hands the request held by the base transaction to ApiClient
 * together with a runtime type token, and an inner callback forwards the request lifecycle to the
 * caller's ApiCallback. buildReceipt takes the date, reference, account and tax fields from the
 * response, and the card, mobile number and amount from the request's command parameters.
 * TaraTransferPayment extends this class and reuses its receipt building.
 */
package app.model.tara;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.traffic.BasePaymentTransaction;
import app.transaction.TransactionType;
import app.transaction.TransactionType2;
import io.reactivex.disposables.Disposable;
import kotlin.NotImplementedError;
import network.ApiClient;
import network.ServiceEndpoint;

public class BralaVexPayment extends BasePaymentTransaction<WalletTransferParams, AccountTransferResponse> {

    public BralaVexPayment(WalletTransferParams commandParams) {
        super(commandParams);
    }

    @Override
    public void pay(ApiCallback<AccountTransferResponse> callback) {
        // The TypeToken subclass supplies the full generic response type, so the response body can
        // be parsed as AccountTransferResponse.
        new ApiClient<AccountTransferResponse>().sendWithType(new
                        BralaVexPaymentCallback(callback), request,
                new BralaVexReceiptType().getType(),
                ServiceEndpoint.TARA_CHARGE.getValue());
    }

    @Override
    public ServiceReceipt buildReceipt(AccountTransferResponse body) {
        ServiceReceipt transaction = new ReceiptBuilder().build();
        transaction.code = TransactionType2.TARA_EWALLET_PAYMENT.toString();
        transaction.title = AppContext.getContext().getString(R.string.add_credit_tara_wallet);
        transaction.name = AppContext.getContext().getString(R.string.add_credit_tara_wallet);
        transaction.date = SekehUtils.formatPersianDateTime(body.dateTime);
        transaction.refid = body.referenceNumber;
        // The amount comes from getAmount, so an override in a subclass changes it here too; an
        // amount of 50000 becomes the string "50000".
        transaction.amount = String.valueOf(getAmount());
        transaction.success = "true";
        transaction.card = request.commandParams.maskedPan;
        transaction.maskedPan = request.commandParams.maskedPan;
        transaction.type = "Internet";
        transaction.mobilenumber = request.commandParams.getMobileNumber();
        transaction.accountNumber = body.getAccountNumber();
        transaction.taxCode = body.taxCode;
        // additionalData is not declared in this class; it is stored on the receipt as its Gson
        // JSON text.
        transaction.additionalData = new Gson().toJson(additionalData);
        return transaction;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public boolean hasWallet() {
        return false;
    }

    @Override
    public long getAmount() {
        return request.commandParams.getAmount();
    }

    @Override
    public String getHarimAdditional() {
        return TransactionType.TARA_EWALLET_PAYMENT.name();
    }

    /**
     * Adapts RequestCallback events to ApiCallback: subscription maps to onStart, success passes
     * the model through unchanged and errors go to onFailed.
     */
    private class BralaVexPaymentCallback implements RequestCallback<AccountTransferResponse> {

        final ApiCallback<AccountTransferResponse> callback;

        BralaVexPaymentCallback(ApiCallback<AccountTransferResponse> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            callback.onStart();
        }

        @Override
        public void onSuccess(AccountTransferResponse model) {
            callback.onSuccess(model);
        }

        @Override
        public void onError(ExceptionModel exceptionModel) {
            callback.onFailed(exceptionModel);
        }
    }

    /**
     * Empty subclass, needed because TypeToken captures its generic argument only through a
     * subclass.
     */
    private class BralaVexReceiptType extends TypeToken<AccountTransferResponse> {

    }

}
