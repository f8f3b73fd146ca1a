/*
 * Static request helpers for the subway ticket screens. One fetches the available ticket types,
 * and two post payments to separate payment and wallet-payment endpoints. Each uses a fresh
 * ApiClient and maps the RequestCallback events to the caller's callback: it signals start on
 * subscription and passes results and errors through unchanged, except that ticket types are
 * wrapped in LiveData.
 */
package app.ticket.subway;

import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.subway.SubwayTicketType;

import io.reactivex.disposables.Disposable;

import java.util.List;

import base.ActivityCleaner;

import listeners.LoadCallback;

import network.ApiClient;
import network.ServiceEndpoint;

/**
 * Each call stores its subscription in the inherited disposable field, replacing any earlier
 * handle. It calls ActivityCleaner.dispose() after the result or error is delivered.
 */
public class SubwayTicketRequests extends ActivityCleaner {

    /**
     * Sends an empty GeneralRequestModel. The TypeToken keeps the full
     * GenericResponseModel<SubwayTicketType> type, which a class literal would lose to erasure, so
     * the reply can be parsed into typed items.
     */
    public static void fetchTicketTypes(LoadCallback<List<SubwayTicketType>> callback) {
        ApiClient<GenericResponseModel<SubwayTicketType>> client = new ApiClient<>();
        client.sendWithType(new RequestCallback<GenericResponseModel<SubwayTicketType>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Saved before onStart runs, so dispose() later has the handle for this request.
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<SubwayTicketType> data) {
                MutableLiveData<List<SubwayTicketType>> liveData = new MutableLiveData<>();
                // setValue must run on the main thread, so this success callback must arrive
                // there; a null data field is passed on as a null value.
                liveData.setValue(data.data);
                callback.onSuccess(liveData);
                // Disposal comes after delivery, so the callback has already seen the result.
                ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onError(exception);
                ActivityCleaner.dispose();
            }
        }, new GeneralRequestModel(), new TypeToken<GenericResponseModel<SubwayTicketType>>() {
        }.getType(), ServiceEndpoint.SUBWAY_TICKET_TYPE.getValue());
    }

    /**
     * Takes a prebuilt raw GenericRequestModel and returns the reply as a plain ResponseModel.
     */
    public static void paySubway(GenericRequestModel request, ApiCallback<ResponseModel> callback) {
        ApiClient<ResponseModel> client = new ApiClient<>();
        client.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel data) {
                callback.onSuccess(data);
                ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onFailed(exception);
                ActivityCleaner.dispose();
            }
        }, request, ResponseModel.class, ServiceEndpoint.SUBWAY_PAYMENT.getValue());
    }

    /**
     * Identical to paySubway except that it posts to the wallet payment endpoint.
     */
    public static void paySubwayWallet(GenericRequestModel request, ApiCallback<ResponseModel> callback) {
        ApiClient<ResponseModel> client = new ApiClient<>();
        client.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel data) {
                callback.onSuccess(data);
                ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onFailed(exception);
                ActivityCleaner.dispose();
            }
        }, request, ResponseModel.class, ServiceEndpoint.SUBWAY_WALLET_PAYMENT.getValue());
    }
}
