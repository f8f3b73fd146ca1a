/*
 * Sends highway toll requests through ApiClient: debt and toll payments by card or wallet, plate
 * inquiries and toll lists by car type. Each method builds a RequestCallback adapter that forwards
 * subscription to onStart, results to onSuccess and errors to onFailed on the caller's
 * ApiCallback. Nothing is stored between calls, so methods can be called in any order on the
 * shared instance.
 */
package toll.api;

import com.gallaren.sekeh.activities.car.toll.freeway.models.CarTypeParams;
import com.gallaren.sekeh.activities.car.toll.freeway.models.HighwayInfo;
import com.gallaren.sekeh.activities.car.toll.freeway.models.PlaqueParams;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollEnquiryResponse;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollRequestParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

import base.ActivityCleaner;

public class HighwayTollService extends ActivityCleaner {

    /**
     * Holds the single shared service, created on first use.
     */
    private static HighwayTollService instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HighwayTollService getInstance() {
        if (instance == null) {
            instance = new HighwayTollService();
        }

        return instance;
    }

    /**
     * Posts a prepared debt payment request to the V2 debt payment endpoint and reports a plain
     * ResponseModel.
     */
    public void payDept(GenericRequestModel<YearlyTollRequestParams> request, ApiCallback callback) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onStart fires when the request is subscribed, before any result arrives. The
                // Disposable is not kept, so the call cannot be cancelled from here.
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {
                callback.onSuccess(responseModel);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, request, ResponseModel.class, ServiceEndpoint.HIGHWAY_TOLL_DEPT_PAYMENT_V2.getValue());
    }

    /**
     * Same flow as payDept, but the request goes to the V2 toll payment endpoint.
     */
    public void payToll(GenericRequestModel<YearlyTollRequestParams> request, ApiCallback callback) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {
                callback.onSuccess(responseModel);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, request, ResponseModel.class, ServiceEndpoint.HIGHWAY_TOLL_PAYMENT_V2.getValue());
    }

    /**
     * Wraps the plate number in PlaqueParams and then in a GenericRequestModel before sending. The
     * response is parsed as TollEnquiryResponse.
     */
    public void inquireToll(String pelakNo, ApiCallback<TollEnquiryResponse> callback) {
        PlaqueParams request = new PlaqueParams(pelakNo);

        new ApiClient<TollEnquiryResponse>().send(new RequestCallback<TollEnquiryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(TollEnquiryResponse responseModel) {
                callback.onSuccess(responseModel);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, new GenericRequestModel<>(request), TollEnquiryResponse.class, ServiceEndpoint.HIGHWAY_TOLL_INQUIRY_V2.getValue());
    }

    /**
     * Wraps the car type code in CarTypeParams and asks for the list of highways with their tolls.
     */
    public void getTolls(int carType, ApiCallback<GenericResponseModel<HighwayInfo>> callback) {
        CarTypeParams request = new CarTypeParams(carType);

        // A Class object cannot carry the generic argument HighwayInfo because generics are erased
        // at runtime. The anonymous TypeToken subclass keeps the full type, and sendWithType
        // passes it on so the nested payload can be parsed.
        Type type = new TypeToken<GenericResponseModel<HighwayInfo>>() {
        }.getType();
        new ApiClient<GenericResponseModel<HighwayInfo>>().sendWithType(new RequestCallback<GenericResponseModel<HighwayInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<HighwayInfo> responseModel) {
                callback.onSuccess(responseModel);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, new GenericRequestModel<>(request), type, ServiceEndpoint.HIGHWAY_TOLL_TOLLS_V2.getValue());
    }

    /**
     * Takes the same request type as payDept but targets the wallet debt payment endpoint, which
     * is V1 while the other payment endpoints are V2.
     */
    public void payDeptWallet(GenericRequestModel<YearlyTollRequestParams> request, ApiCallback callback) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {
                callback.onSuccess(responseModel);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, request, ResponseModel.class, ServiceEndpoint.HIGHWAY_TOLL_WALLET_DEPT_PAYMENT_V1.getValue());
    }

    /**
     * Wallet counterpart of payToll, using the V2 wallet toll payment endpoint.
     */
    public void payTollWallet(GenericRequestModel<YearlyTollRequestParams> request, ApiCallback callback) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {
                callback.onSuccess(responseModel);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, request, ResponseModel.class, ServiceEndpoint.HIGHWAY_TOLL_WALLET_PAYMENT_V2.getValue());
    }
}
