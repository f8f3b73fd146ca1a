/*
 * Issues the fire-insurance network calls: the city list, an inquiry for given terminal
 * parameters, and a payment. Each method adapts an ApiClient RequestCallback to the caller's
 * ApiCallback, calling onStart when the request subscribes and onSuccess or onFailed once the
 * result arrives. Cities are the only results kept; once loaded, later calls are answered from the
 * static list without a request.
 */
package app.insurance.fire;

import base.ActivityCleaner;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import city.model.CityInfo;
import com.gallaren.sekeh.activities.insurance.fire.model.FireInsuranceInfo;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.google.gson.reflect.TypeToken;
import app.insurance2.InsurancePaymentParams;
import app.insurance2.TerminalCommandParams2;
import java.util.List;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;

/**
 * Static request helpers. Each request keeps its Disposable in `disposable` and calls
 * dispose() once the result has been passed on.
 */
public class FireRepository extends ActivityCleaner {

    // Cities are loaded once and served from memory afterwards
    private static List<CityInfo> cachedCities;

    /**
     * Package-private so code in this package can seed or clear the cache; setting null makes the
     * next loadCities go back to the network.
     */
    static void setCachedCities(List<CityInfo> cities) {
        cachedCities = cities;
    }

    public static void loadCities(final ApiCallback<List<CityInfo>> callback) {
        // On a cache hit the callback gets onSuccess synchronously with no onStart, so callers
        // cannot rely on onStart to pair with a later dismiss.
        if(cachedCities != null){
            callback.onSuccess(cachedCities);
        }else{
            // sendWithType with a TypeToken keeps the generic CityInfo parameter at runtime, which
            // a plain Class cannot carry because of erasure.
            new ApiClient<GenericResponseModel<CityInfo>>().sendWithType(new RequestCallback<GenericResponseModel<CityInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The Disposable is stored before onStart so that dispose() after the result
                    // releases this subscription.
                    disposable = d;
                    callback.onStart();
                }

                @Override
                public void onSuccess(GenericResponseModel<CityInfo> data) {
                    // Only a successful response fills the cache; a failure leaves it null, so the
                    // next call retries.
                    setCachedCities(data.data);
                    callback.onSuccess(data.data);
                    dispose();
                }

                @Override
                public void onError(ExceptionModel exception) {
                    callback.onFailed(exception);
                    dispose();
                }
            }, new GeneralRequestModel(), new TypeToken<GenericResponseModel<CityInfo>>() {
            }.getType(), ServiceEndpoint.FIRE_CITIES.getValue());
        }
    }

    public static void loadFireInquiry(TerminalCommandParams2 params, final ApiCallback<FireInsuranceInfo> callback) {
        // The inquiry response is not generic, so send takes FireInsuranceInfo.class, and the
        // params are wrapped in a GenericRequestModel here.
        new ApiClient<FireInsuranceInfo>().send(new RequestCallback<FireInsuranceInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(FireInsuranceInfo data) {
                callback.onSuccess(data);
                dispose();
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onFailed(exception);
                dispose();
            }
        }, new GenericRequestModel<>(params), FireInsuranceInfo.class, ServiceEndpoint.FIRE_IS_MERCHANT.getValue());
    }

    /**
     * Unlike loadFireInquiry, the caller passes an already wrapped request model, and the generic
     * response type again needs a TypeToken.
     */
    public static void payFire(GenericRequestModel<InsurancePaymentParams> model, final ApiCallback<GenericResponseModel<InsurancePaymentParams>> callback) {
        new ApiClient<GenericResponseModel<InsurancePaymentParams>>().sendWithType(new RequestCallback<GenericResponseModel<InsurancePaymentParams>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<InsurancePaymentParams> data) {
                callback.onSuccess(
                        data
                );
                dispose();
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onFailed(exception);
                dispose();
            }
        }, model, new TypeToken<GenericResponseModel<InsurancePaymentParams>>() {
        }.getType(), ServiceEndpoint.FIRE_PAYMENT.getValue());
    }


}
