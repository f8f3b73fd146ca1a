/*
 * Adapts the network layer's RequestCallback for the installment result to the caller's
 * ApiCallback, mapping subscription to onStart and errors to onFailed.
 */
package merchant.calc;

import com.gallaren.sekeh.model.ExceptionModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import merchant.loan.InstallmentInfo;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

public final class ResultCallback implements RequestCallback<InstallmentInfo> {

    final ApiCallback<InstallmentInfo> callback;

    ResultCallback(ApiCallback<InstallmentInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable s) {
        callback.onStart();
    }

    @Override
    public void onSuccess(InstallmentInfo result) {
        // A null result throws here, reported under the name "response", and never reaches
        // callback.onSuccess.
        Intrinsics.checkNotNullParameter(result, "response");
        callback.onSuccess(result);
    }

    @Override
    public void onError(ExceptionModel ex) {
        callback.onFailed(ex);
    }
}
