/*
 * Sends the merchant auto-calculation request: the parameters are wrapped in a GenericRequestModel
 * and sent to the MERCHANT_CALC_AUTO endpoint, and the response reaches the caller's ApiCallback,
 * with onStart at subscription and onSuccess or onFailed once the result arrives. The subscription
 * is stored in the inherited disposable field and disposed after the callback runs.
 */
package app.merchant.calc;

import base.ActivityCleaner;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import app.loan.CalculatorAutoRequest;
import app.loan.CalculatorAutoResponse;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;

public class ApiService extends ActivityCleaner {
    public static void calculateMerchant(CalculatorAutoRequest params, final ApiCallback<CalculatorAutoResponse> callback) {
        new ApiClient<CalculatorAutoResponse>().send(new RequestCallback<CalculatorAutoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(CalculatorAutoResponse data) {
                callback.onSuccess(data);
                dispose();
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onFailed(exception);
                dispose();
            }
        }, new GenericRequestModel<>(params), CalculatorAutoResponse.class, ServiceEndpoint.MERCHANT_CALC_AUTO.getValue());
    }
}
