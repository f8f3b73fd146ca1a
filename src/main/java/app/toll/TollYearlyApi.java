/*
 * Sends yearly toll requests over ApiClient: an inquiry built from vehicle details, plus a
 * standard and a wallet payment that take a prebuilt request. All three follow one pattern: an
 * inline RequestCallback stores the subscription in the static ActivityCleaner.disposable, calls
 * onStart on the caller's ApiCallback, then forwards either onSuccess or onFailed and afterwards
 * calls ActivityCleaner.dispose. Since that field is shared and static, a request started while
 * another is in flight overwrites the stored subscription.
 */
package app.toll;

import com.gallaren.sekeh.activities.car.toll.yearly.models.VehicleInfoParams;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import base.ActivityCleaner;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

public class TollYearlyApi extends ActivityCleaner {

    /**
     * The four arguments fill a VehicleInfoParams through its builder; chassiNumber is the value
     * given to setMotorNo, and the result is wrapped in a GenericRequestModel.
     */
    public static void inquireYearlyToll(String plateNumber, String vinNumber, String nationalCode, String chassiNumber, ApiCallback<YearlyTollResponse> callback) {
        GenericRequestModel<VehicleInfoParams> request = new GenericRequestModel<>(
                new VehicleInfoParams.VehicleInfoBuilder()
                        .setPelakNo(plateNumber)
                        .setVin(vinNumber)
                        .setMotorNo(chassiNumber)
                        .setNationalCode(nationalCode)
                        .build()
        );

        // ApiClient.send gets the callback, the request, YearlyTollResponse.class as the response
        // class and the endpoint string of YEARLY_TOLL_INQUIRY.
        new ApiClient<YearlyTollResponse>().send(
                new RequestCallback<YearlyTollResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before onStart, so the subscription is already reachable through
                        // ActivityCleaner while the caller reacts to the start.
                        ActivityCleaner.disposable = d;
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(YearlyTollResponse responseModel) {
                        // The caller is notified first, then dispose runs; the same order holds in
                        // onError and in both payment methods.
                        callback.onSuccess(responseModel);
                        ActivityCleaner.dispose();
                    }

                    @Override
                    public void onError(ExceptionModel exceptionModel) {
                        callback.onFailed(exceptionModel);
                        ActivityCleaner.dispose();
                    }
                },
                request,
                YearlyTollResponse.class,
                ServiceEndpoint.YEARLY_TOLL_INQUIRY.getValue()
        );
    }

    /**
     * Raw GenericRequestModel and ApiCallback types let any prebuilt request through and pass the
     * ResponseModel to the callback without type checks; the endpoint is YEARLY_TOLL_PAYMENT.
     */
    public static void payYearlyToll(GenericRequestModel request, ApiCallback callback) {
        new ApiClient<ResponseModel>().send(
                new RequestCallback<ResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ActivityCleaner.disposable = d;
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ResponseModel responseModel) {
                        callback.onSuccess(responseModel);
                        ActivityCleaner.dispose();
                    }

                    @Override
                    public void onError(ExceptionModel exceptionModel) {
                        callback.onFailed(exceptionModel);
                        ActivityCleaner.dispose();
                    }
                },
                request,
                ResponseModel.class,
                ServiceEndpoint.YEARLY_TOLL_PAYMENT.getValue()
        );
    }

    /**
     * Identical to payYearlyToll except that the request goes to YEARLY_TOLL_WALLET_PAYMENT.
     */
    public static void payYearlyTollWallet(GenericRequestModel request, ApiCallback callback) {
        new ApiClient<ResponseModel>().send(
                new RequestCallback<ResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ActivityCleaner.disposable = d;
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ResponseModel responseModel) {
                        callback.onSuccess(responseModel);
                        ActivityCleaner.dispose();
                    }

                    @Override
                    public void onError(ExceptionModel exceptionModel) {
                        callback.onFailed(exceptionModel);
                        ActivityCleaner.dispose();
                    }
                },
                request,
                ResponseModel.class,
                ServiceEndpoint.YEARLY_TOLL_WALLET_PAYMENT.getValue()
        );
    }

}
