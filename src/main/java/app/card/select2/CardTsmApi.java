/*
 * Static wrappers over network calls for TSM card operations. addTsmCard and getTsmCardInfo hand
 * the caller's RequestCallback straight to ApiClient, together with a request body and an
 * endpoint. reactivateTsmCard adapts an ApiCallback to a RequestCallback. getZaltanoKey goes
 * through ZaltanoApi instead.
 */
package app.card.select2;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.CardInfoModel;

import app.zaltano.KeyRequest;
import app.zaltano.PaymentAddressResponse;
import app.zaltano.ReferrerRequest;
import app.zaltano.ZaltanoGetKeyResponse;
import app.zaltano.TransactionKey;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import network.ApiClient;
import network.ServiceEndpoint;
import network.ZaltanoApi;

/**
 * Card TSM API calls.
 */
public class CardTsmApi {

    public static void addTsmCard(String pushIdentity, RequestCallback<PaymentAddressResponse> callback) {
        // The push identity travels in a ReferrerRequest body to the TSM add endpoint.
        new ApiClient<PaymentAddressResponse>().send(callback, new ReferrerRequest(pushIdentity),
                PaymentAddressResponse.class, ServiceEndpoint.CARD_TSM_ADD.getValue());
    }

    public static void getTsmCardInfo(String referrerId, RequestCallback<CardInfoModel> callback) {
        // The referrer id travels in a KeyRequest body rather than a ReferrerRequest.
        new ApiClient<CardInfoModel>().send(callback, new KeyRequest(referrerId),
                CardInfoModel.class, ServiceEndpoint.CARD_TSM_INFO.getValue());
    }

    /**
     * Uses ZaltanoApi.requestKey rather than ApiClient. TransactionKey takes the token first and
     * the key second, the reverse of this method's parameters.
     */
    public static void getZaltanoKey(String key, String token, final ApiCallback<ZaltanoGetKeyResponse> callback) {
        new ZaltanoApi<ZaltanoGetKeyResponse>().requestKey(callback, new TransactionKey(token, key));
    }

    public static void reactivateTsmCard(String tokenizationId, final ApiCallback<PaymentAddressResponse> callback) {
        // The adapter maps subscribe to onStart, so the caller's wait state begins before any
        // response arrives; success maps to onSuccess and error maps to onFailed.
        new ApiClient<PaymentAddressResponse>().send(new RequestCallback<PaymentAddressResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(PaymentAddressResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel model) {
                callback.onFailed(model);
            }
        }, new ReferrerRequest(tokenizationId), PaymentAddressResponse.class,
                ServiceEndpoint.CARD_TSM_REACTIVATION.getValue());
    }
}
