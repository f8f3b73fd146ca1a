/*
 * Adapts the network layer's RequestCallback for an account score inquiry to the caller's
 * ApiCallback: subscription becomes onStart, success forwards the response, and errors become
 * onFailed. The Disposable is ignored, so the request cannot be cancelled through this class.
 */
package merchant.calc;

import com.gallaren.sekeh.model.ExceptionModel;

import io.reactivex.disposables.Disposable;

import merchant.loan.AccountScoreResponse;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

public final class InquiryCallback implements RequestCallback<AccountScoreResponse> {

    final ApiCallback<AccountScoreResponse> callback;

    InquiryCallback(ApiCallback<AccountScoreResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable s) {
        callback.onStart();
    }

    @Override
    public void onSuccess(AccountScoreResponse accountScoreResponse) {
        callback.onSuccess(accountScoreResponse);
    }

    @Override
    public void onError(ExceptionModel ex) {
        callback.onFailed(ex);
    }
}
