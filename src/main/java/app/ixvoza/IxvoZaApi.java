/*
 * A singleton client for the IxvoZa inquiry, payment and wallet payment requests. setVersionName
 * must be called before the first getInstance. The version read at that moment is fixed for the
 * lifetime of the instance and decides which endpoint every request uses. Each request builds a
 * new ApiClient and adapts its callbacks to the caller's ApiCallback: subscription maps to
 * onStart, a result to onSuccess and an error to onFailed.
 */
package app.ixvoza;

import android.text.TextUtils;

import com.gallaren.sekeh.activities.car.toll.freeway.models.PlaqueParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.traffic.IxvoZaResponse;

import io.reactivex.disposables.Disposable;

import base.ActivityCleaner;

import network.ApiClient;
import network.ServiceEndpoint;

public class IxvoZaApi extends ActivityCleaner {


    /**
     * Created lazily by the first successful getInstance, then reused.
     */
    private static IxvoZaApi instance;
    private String version;
    /**
     * Static, so it can be set before any instance exists. It is read only when the instance is
     * built.
     */
    private static String versionName;

    private IxvoZaApi(String version) {
        this.version=version;
    }

    public static IxvoZaApi getInstance() {
        if (instance==null) {
            // A null or empty version stops creation with an exception, so no instance exists
            // without a version.
            if (TextUtils.isEmpty(versionName)) {
                throw new IllegalStateException("version not initialized");
            }

            instance = new IxvoZaApi(versionName);
        }

        return instance;
    }

    public static void setVersionName(String value) {
        // Has no effect on an instance that has already been created.
        versionName=value;
    }

    public void inquireIxvoZa(String plaqueNo, final ApiCallback<IxvoZaResponse> callback) {
        ApiClient client = new ApiClient<>();
        RequestCallback<IxvoZaResponse> requestCallback = new RequestCallback<IxvoZaResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(IxvoZaResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ExceptionModel ex) {
                // Failures reach onFailed with no extra objects.
                callback.onFailed(ex);
            }
        };
        // The plaque number is wrapped in PlaqueParams to form the request body.
        GenericRequestModel<PlaqueParams> requestModel = new GenericRequestModel<PlaqueParams>(new PlaqueParams(plaqueNo));
        // Only the exact string v1 selects the first endpoint. Any other value, such as V1 or v3,
        // selects the second.
        ServiceEndpoint endpoint = version.equals("v1") ? ServiceEndpoint.IXVOZA_INQUIRY_V1 : ServiceEndpoint.IXVOZA_INQUIRY_V2;
        client.send(requestCallback, requestModel, IxvoZaResponse.class, endpoint.getValue());
    }

    /**
     * The caller builds the whole request model. On success the untyped callback receives a
     * ResponseModel.
     */
    public void payIxvoZa(GenericRequestModel model, final ApiCallback callback) {
        ApiClient client = new ApiClient<>();
        RequestCallback<ResponseModel> requestCallback = new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ExceptionModel ex) {
                callback.onFailed(ex);
            }
        };
        // Uses the same exact-v1 rule as the inquiry to choose between the two payment endpoints.
        ServiceEndpoint endpoint = version.equals("v1") ? ServiceEndpoint.IXVOZA_PAYMENT_V1 : ServiceEndpoint.IXVOZA_PAYMENT_V2;
        client.send(requestCallback, model, ResponseModel.class, endpoint.getValue());
    }

    /**
     * Follows the same flow as payIxvoZa but sends the request to the wallet payment endpoints.
     */
    public void payWithWallet(GenericRequestModel model, final ApiCallback callback) {
        ApiClient client = new ApiClient<>();
        RequestCallback<ResponseModel> requestCallback = new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ExceptionModel ex) {
                callback.onFailed(ex);
            }
        };
        // Any version other than exactly v1 selects the second wallet endpoint.
        ServiceEndpoint endpoint = version.equals("v1") ? ServiceEndpoint.IXVOZA_WALLET_PAYMENT_V1 : ServiceEndpoint.IXVOZA_WALLET_PAYMENT_V2;
        client.send(requestCallback, model, ResponseModel.class, endpoint.getValue());
    }
}
