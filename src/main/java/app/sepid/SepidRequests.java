/*
 * Static request helpers for Sepid: a driver lookup by barcode and terminal id, a purchase and a
 * wallet purchase. Each sends an ApiClient call and adapts the caller's ApiCallback to a
 * RequestCallback. Subscribe is forwarded as onStart, success as onSuccess and error as onFailed.
 * The two purchase methods differ only in endpoint and take a request the caller has already
 * built, while the driver lookup builds its own.
 */
package app.sepid;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.taxi.BarcodeTerminalParams;
import app.taxi.TaxiResponse;
import base.ActivityCleaner;
import network.ApiClient;
import network.ServiceEndpoint;

/**
 * Provides common Sepid API requests.
 */
public class SepidRequests extends ActivityCleaner {

    /**
     * Requests driver info based on barcode and terminal id.
     */
    public static void requestDriverInfo(String barcode, String terminalId,
                                         final ApiCallback<TaxiResponse> callback) {
        // Barcode and terminal id are wrapped in BarcodeTerminalParams inside the generic request
        // envelope.
        GenericRequestModel<BarcodeTerminalParams> request =
                new GenericRequestModel<>(new BarcodeTerminalParams(barcode, terminalId));

        // onStart fires on subscribe, so the caller's wait state begins before the response
        // arrives.
        new ApiClient<TaxiResponse>().send(new RequestCallback<TaxiResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(TaxiResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
            }
        }, request, TaxiResponse.class, ServiceEndpoint.SEPID_DRIVER_INFO.getValue());
    }

    /**
     * Completes a Sepid purchase.
     */
    public static void requestPurchase(GenericRequestModel request, final ApiCallback callback) {
        // The callback is a raw ApiCallback, so the ResponseModel is handed over without a type
        // check.
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
            }
        }, request, ResponseModel.class, ServiceEndpoint.SEPID_PURCHASE.getValue());
    }

    public static void requestWalletPurchase(GenericRequestModel request, final ApiCallback callback) {
        // Same flow as requestPurchase except for the wallet purchase endpoint.
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
            }
        }, request, ResponseModel.class, ServiceEndpoint.SEPID_WALLET_PURCHASE.getValue());
    }
}
