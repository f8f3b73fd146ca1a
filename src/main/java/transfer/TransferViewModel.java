/*
 * Checks the destination mobile and the amount, then sends a wallet transfer through
 * TaraTransferPayment. An input problem goes to snackResult and stops before any request is made.
 * Otherwise transferResult gets loading on start, then either a success holding a
 * TransactionHistoryItem built from the receipt or an error carrying the ExceptionModel. Both
 * LiveData values are set with postValue, so they can be set from a background callback thread.
 */
package transfer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.FormatUtils;

import app.callback3.ApiCallback;
import app.common.resource.Resource;
import app.common.resource.SnackBarResource;
import app.model.tara.AccountTransferResponse;
import app.model.tara.TaraTransferPayment;
import app.model.tara.WalletTransferParams;
import app.transaction.history.TransactionHistoryItem;
import receipt2.ReceiptBuilder;

/**
 * Moves Tara wallet credit from the user's account to another user's mobile number. The transfer
 * state, ending in the history item of its receipt, goes to the transfer result; input warnings
 * go to the snack result.
 */
public class TransferViewModel extends ViewModel {

    private final MutableLiveData<Resource<TransactionHistoryItem>> transferResult = new MutableLiveData<>();
    private final MutableLiveData<SnackBarResource> snackResult = new MutableLiveData<>();

    public MutableLiveData<Resource<TransactionHistoryItem>> getTransferResult() {
        return transferResult;
    }

    public MutableLiveData<SnackBarResource> getSnackResult() {
        return snackResult;
    }

    /**
     * Only null or empty inputs are refused here; a non-numeric amount reaches Long.parseLong and
     * throws NumberFormatException.
     */
    public void pay(String accountNumber, String destination, String amount) {
        if (destination == null || destination.isEmpty()) {
            snackResult.postValue(SnackBarResource.Companion.warn("شماره موبایل مقصد را وارد کنید", null));
            return;
        }
        if (amount == null || amount.isEmpty()) {
            snackResult.postValue(SnackBarResource.Companion.warn("مبلغ وارد شده معتبر نمی باشد", null));
            return;
        }
        TaraTransferPayment payment = new TaraTransferPayment(new WalletTransferParams(accountNumber, null,
                Long.parseLong(amount), FormatUtils.normalizeMobileTo989(destination), null, null, null));
        payment.pay(new ApiCallback<AccountTransferResponse>() {
            @Override
            public void onStart() {
                transferResult.postValue(Resource.Companion.loading(null));
            }

            @Override
            public void onSuccess(AccountTransferResponse result) {
                TransactionHistoryItem item = ReceiptBuilder.buildReceipt(payment.buildReceipt(result));
                // The tracking code comes from the payment object, not from the response.
                item.setTrackingCode(payment.getTrackingCode());
                // A response code of "202" marks the transfer PENDING, and any other code, or
                // none, marks it SUCCESS: for example "200" gives SUCCESS and null gives SUCCESS.
                item.setStatus(result.code != null && result.code.equals("202") ? "PENDING" : "SUCCESS");
                transferResult.postValue(Resource.Companion.success(item));
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                // The error resource carries no data, only the ExceptionModel.
                transferResult.postValue(Resource.Companion.error(exception, null));
            }
        });
    }
}
