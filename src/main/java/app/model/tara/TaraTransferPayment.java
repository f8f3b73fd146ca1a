/*
 * Transfer variant of BralaVexPayment: it sends the same request type to the transfer endpoint
 * instead of the charge endpoint and relabels the inherited receipt. Its own callback and type
 * token mirror the parent's, so callers see the same onStart, onSuccess and onFailed sequence. The
 * receipt also gets the destination account number taken from the response.
 */
package app.model.tara;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.receipt2.ServiceReceipt;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

public final class TaraTransferPayment extends BralaVexPayment {

    public TaraTransferPayment(WalletTransferParams commandParams) {
        super(commandParams);
    }

    @Override
    public void pay(ApiCallback<AccountTransferResponse> callback) {
        new ApiClient<AccountTransferResponse>().sendWithType(new
                        TaraTransferPaymentCallback(callback), request,
                new TaraTransferReceiptType().getType(),
                ServiceEndpoint.TARA_TRANSFER.getValue());
    }


    @Override
    public ServiceReceipt buildReceipt(AccountTransferResponse body) {
        // Starts from the parent receipt so the code, date, amount, card and tax fields stay the
        // same; only the title, name and destination account change.
        ServiceReceipt transaction = super.buildReceipt(body);
        transaction.title = AppContext.getContext().getString(R.string.transfer_credit_tara_wallet);
        transaction.name = AppContext.getContext().getString(R.string.transfer_credit_tara_wallet);
        // The destination account comes from the response, not from the request parameters.
        transaction.destinationAccountNumber = body != null ? body.getDestinationAccountNumber() : null;
        return transaction;
    }

    /**
     * Repeats the parent's forwarding, because the parent's callback class is private and cannot
     * be reached from this subclass.
     */
    private class TaraTransferPaymentCallback implements RequestCallback<AccountTransferResponse> {

        final ApiCallback<AccountTransferResponse> callback;

        TaraTransferPaymentCallback(ApiCallback<AccountTransferResponse> callback) {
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

    private class TaraTransferReceiptType extends TypeToken<AccountTransferResponse> {

    }
}
