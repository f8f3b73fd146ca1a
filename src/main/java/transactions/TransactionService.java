/*
 * Static helper that wraps the tracking code in a CommandParamsModel inside a GenericRequestModel
 * and sends it to the CallInquiryTransaction endpoint through ApiClient, parsing the reply as a
 * TransactionHistoryItem. The RequestCallback passes each event on to the caller's ApiCallback:
 * subscription goes to onStart, the parsed item to onSuccess and an ExceptionModel to onFailed.
 */
package transactions;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.transaction.history.TransactionHistoryItem;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

/**
 * Asks the server for a transaction's current state by its tracking code.
 */
public class TransactionService {
    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private TransactionService() {
    }

    public static void getTransaction(String trackingCode, ApiCallback<TransactionHistoryItem> callback) {
        new ApiClient<TransactionHistoryItem>().send(new RequestCallback<TransactionHistoryItem>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                callback.onStart();
            }

            @Override
            public void onSuccess(TransactionHistoryItem transaction) {
                callback.onSuccess(transaction);
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onFailed(exception);
            }
        }, new GenericRequestModel<>(new CommandParamsModel(trackingCode)), TransactionHistoryItem.class,
                ServiceEndpoint.CallInquiryTransaction.getValue());
    }
}
