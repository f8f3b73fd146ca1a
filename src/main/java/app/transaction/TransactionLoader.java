/*
 * Fetches transaction history from the server while a loading dialog is shown, stores each
 * returned item in the local database and saves the highest item id in preferences. The result
 * goes to a ResultListener as the string "ok" or "no", and the request's Disposable is added to a
 * CompositeDisposable the caller supplies. setListeners must run before loadTransaction, because
 * the subscription and both outcomes use those two fields.
 */
package app.transaction;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.transaction.serviceModel.getModel.GetTransactionRequest;
import com.gallaren.sekeh.transaction.serviceModel.getModel.GetTransactionResponse;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.RequestCallback;
import app.dao.AppDatabaseHolder;
import app.transaction.history.TransactionHistoryItem;
import app.ui.LoadingDialog;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

public class TransactionLoader {
    private ResultListener callback;
    private CompositeDisposable viewModel;

    public void loadTransaction(GetTransactionRequest request, AppCompatActivity activity) {
        LoadingDialog loadingDialog;
        loadingDialog = new LoadingDialog(activity);
        ApiClient<GetTransactionResponse> client = new ApiClient<>();

        client.send(new RequestCallback<GetTransactionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadingDialog.show();
                viewModel.add(d);
            }

            @Override
            public void onSuccess(GetTransactionResponse response) {
                // Only a non-empty list updates the stored id, but an empty one still reports
                // "ok". For ids 3, 9 and 5, the loop leaves lastHistory at 9, and that value is
                // saved.
                if (response.getTransactions().size() > 0) {
                    long lastHistory = 0L;
                    for (TransactionHistoryItem history : response.getTransactions()) {
                        AppDatabaseHolder.getDatabase().transactionHistoryDao().insert(history);
                        if (history.getId() > lastHistory
                        ) {
                            lastHistory = history.getId();
                        }
                    }
                    AppPreferences.setIdHistory(activity,lastHistory);
                }
                callback.onResult("ok");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(ExceptionModel exception) {
                // The retry button calls loadTransaction again with the same request, which builds
                // a new dialog and a new callback. "no" is reported at once, before any retry
                // runs.
                SekehUtils.showErrorDialog(activity, exception, null, false, () -> {
                    retryLoadTransaction(request, activity);
                });
                callback.onResult("no");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, request, GetTransactionResponse.class, ServiceEndpoint.CallGetTransaction.getValue());
    }

    private void retryLoadTransaction(GetTransactionRequest request, AppCompatActivity activity) {
        loadTransaction(request, activity);
    }

    /**
     * Both references are kept for the loader's lifetime and are reused by every retry.
     */
    public void setListeners(ResultListener callback, CompositeDisposable viewModel) {
        this.callback = callback;
        this.viewModel = viewModel;
    }

    public interface ResultListener {
        void onResult(String string);
    }
}
