/*
 * Drives a LormeBexView for the score screen, sending requests through ApiClient and turning the
 * answers into view calls. Both network calls work the same way: on subscribe the view gets the
 * Disposable and shows its wait indicator, and success or error first dismisses it. On error the
 * view gets a retry action that repeats the whole call with the same arguments. A transfer sends a
 * payload built from a receipt made before the call, and on success opens the detail screen with
 * the final history item as JSON. Loading the score history makes no request.
 */
package app.fenvanor;

import android.os.Bundle;

import app.callback3.RequestCallback;
import app.receipt2.ServiceReceipt;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;

import com.gallaren.sekeh.activities.merchant.score.LormeBexPayment;
import com.gallaren.sekeh.activities.merchant.score.LormeBexRequest;
import com.gallaren.sekeh.activities.merchant.score.main.LormeBexMainActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.wallet.WalletResponseModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

import receipt2.ReceiptBuilder;

public class LormeBexPresenter implements ScoreTransferPresenter {

    /**
     * Receives every callback of both requests; set once in the constructor.
     */
    private LormeBexView view;

    public LormeBexPresenter(LormeBexView view) {
        this.view = view;
    }

    @Override
    public void fetchLormeBex(String nationalCode) {
        final LormeBexRequest request = new LormeBexRequest(nationalCode);
        ApiClient<WalletResponseModel> apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<WalletResponseModel>() {
                           @Override
                           public void onSubscribe(Disposable disposable) {
                               // The view holds the subscription before any result arrives, and
                               // the wait indicator stays up until onSuccess or onError dismisses
                               // it.
                               view.onResultReceived(disposable);
                               view.showWait();
                           }

                           @Override
                           public void onSuccess(WalletResponseModel response) {
                               view.dismissWait();
                               // A null response only closes the wait indicator and leaves the
                               // shown value unchanged.
                               if (response != null) {
                                   view.showLormeBex(response.lormeBex);
                               }
                           }

                           @Override
                           public void onError(ExceptionModel apiError) {
                               view.dismissWait();
                               // The retry action calls fetchLormeBex again, which builds a new
                               // request and a new ApiClient for the same national code.
                               view.showError(apiError, () -> retry(nationalCode));
                           }

                           private void retry(String nationalCode) {
                               fetchLormeBex(nationalCode);
                           }
                       }, request, WalletResponseModel.class, ServiceEndpoint.LormeBex.getValue()
        );
    }

    @Override
    public void transferScoreToWallet(final long score, final String walletId, final String receiver, final String mobileNumber) {
        final LormeBexPayment service = new LormeBexPayment(score, walletId);
        // The additional data carries the SCORE_TO_WALLET type name, the receiver as description
        // (a null receiver becomes the text "null" through String.valueOf) and the mobile number
        // after FormatUtils.normalizeMobileTo09.
        service.additionalData.trnsactionType = TransactionType2.SCORE_TO_WALLET.name();
        service.additionalData.description = String.valueOf(receiver);
        service.additionalData.mobileNumber = FormatUtils.normalizeMobileTo09(mobileNumber);
        // The receipt is built against an empty ResponseModel before sending, so the payload
        // reflects the transaction as it stands before the server answers.
        final ServiceReceipt receipt = service.buildReceipt(new ResponseModel());
        TransactionHistoryItem preTransactionModel = ReceiptBuilder.buildReceipt(receipt);
        // Only type, title and payload of the pre-built item are copied into a fresh
        // TransactionHistoryItem, which is what goes out in the command parameters.
        service.request.commandParams.payloadData = new TransactionHistoryItem();
        service.request.commandParams.payloadData.setType(preTransactionModel.getType());
        service.request.commandParams.payloadData.setTitle(preTransactionModel.getTitle());
        service.request.commandParams.payloadData.setPayload(preTransactionModel.getPayload());

        ApiClient<ResponseModel> client = new ApiClient<>();
        client.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.onResultReceived(disposable);
                view.showWait();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                view.dismissWait();
                // The receipt is rebuilt from the real response, so the item shown reflects what
                // the server returned.
                ServiceReceipt receipt = service.buildReceipt(response);
                ReceiptBuilder.buildReceipt(receipt).setStatus("SUCCESS");
                TransactionHistoryItem modelHistory = ReceiptBuilder.buildReceipt(receipt);
                modelHistory.setStatus("SUCCESS");
                // The item is marked SUCCESS, and it takes the response's score only when the
                // server sent one.
                if (response.score != null) modelHistory.setScore(response.score);

                Bundle bundle = new Bundle();
                // The history item travels as a JSON string under "transaction", and
                // isActivityHistory is false for the detail screen.
                bundle.putSerializable("transaction", new Gson().toJson(modelHistory));
                bundle.putSerializable("code", TransactionType2.ADD_CREDIT_WALLET);
                bundle.putBoolean("isActivityHistory", false);
                view.startActivity(ShowDetailHistoryActivity.class, bundle);
            }

            @Override
            public void onError(ExceptionModel apiError) {
                view.dismissWait();
                // The retry repeats the transfer with the same score, receiver and mobile number
                // captured from the outer call, and builds the payment and its receipt again.
                view.showError(apiError, () -> retry(walletId));
            }

            private void retry(String walletId) {
                transferScoreToWallet(score, walletId, receiver, mobileNumber);
            }
        }, service.request, ResponseModel.class, ServiceEndpoint.MerchantChooseScore.getValue());
    }

    @Override
    public void loadScoreHistory(long lormeBex) {
        // Passes the static LormeBexMainActivity.merchantScores list as it stands at call time,
        // together with the given value.
        view.showScoreItems(LormeBexMainActivity.merchantScores, lormeBex);
    }
}
