/*
 * Sends the hyper QR calls through one generic helper. Each public method chooses the reply type
 * and the endpoint, and send adapts the client's RequestCallback to the caller's ApiCallback. No
 * state is kept between calls.
 */
package app.payment;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.taxi.BarcodeTerminalParams;
import app.taxi.TaxiResponse;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

/**
 * The QR payment calls of the fruit and vegetable markets (hyper): the terminal behind a scanned
 * code, and its payment by card or wallet.
 */
public class PaymentService {

    public static void inquireTerminal(String barcodeType, String terminalId, ApiCallback<TaxiResponse> callback) {
        // The scanned code's type and terminal id are wrapped in the generic request envelope
        // before they are sent.
        send(new GenericRequestModel<>(new BarcodeTerminalParams(barcodeType, terminalId)), callback,
                TaxiResponse.class, ServiceEndpoint.SEPID_HYPER_INFO);
    }

    public static void payWithCard(GenericRequestModel request, ApiCallback<ResponseModel> callback) {
        send(request, callback, ResponseModel.class, ServiceEndpoint.SEPID_HYPER_PURCHASE);
    }

    public static void payWithWallet(GenericRequestModel request, ApiCallback<ResponseModel> callback) {
        send(request, callback, ResponseModel.class, ServiceEndpoint.SEPID_HYPER_WALLET_PURCHASE);
    }

    /**
     * The caller gets onStart when the request is subscribed, then either onSuccess with the typed
     * reply or onFailed with the error. The endpoint enum is sent as its string value.
     */
    private static <T> void send(GenericRequestModel request, ApiCallback<T> callback, Class<T> type, ServiceEndpoint endpoint) {
        new ApiClient<T>().send(new RequestCallback<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(T response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
            }
        }, request, type, endpoint.getValue());
    }
}
