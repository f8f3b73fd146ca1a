/*
 * Wraps the side-park endpoints, and each call turns the client's RequestCallback into the
 * caller's ApiCallback: onStart on subscribe, then onSuccess or onFailed. loadCities also replaces
 * a shared static cache that findCity searches by name, so findCity finds nothing until a
 * loadCities has succeeded. The list requests go through sendWithType with a TypeToken so the
 * generic reply type can be built. The two payment calls share one send that uses a plain
 * ResponseModel class.
 */
package app.ralnenix;

import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

/**
 * The side-park (RalneNix) calls: the cities served, a plate's unpaid bills, and their payment by
 * card or wallet. The cities last loaded are kept, so that a picked city name can be found again.
 */
public class PaymentHelper {

    /**
     * Shared by every caller, and each read and write locks on the list itself.
     */
    private static final List<City> cities = new ArrayList<>();

    /** The loaded city with this name, or null when none was loaded under it. */
    public static City findCity(String name) {
        // A linear search in load order: when two cities share a name, the first one wins. A city
        // with a null name never matches, and a null argument returns null.
        synchronized (cities) {
            for (City city : cities) {
                if (city.name != null && city.name.equals(name)) return city;
            }
        }
        return null;
    }

    public static void loadCities(ApiCallback<List<City>> callback) {
        new ApiClient<GenericResponseModel<City>>().sendWithType(new RequestCallback<GenericResponseModel<City>>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<City> response) {
                // A reply without data counts as no cities, so the cache is emptied and the caller
                // gets an empty list rather than null.
                List<City> result = response.data != null ? response.data : new ArrayList<>();
                // Clearing and refilling under one lock keeps findCity from ever seeing a
                // half-filled list.
                synchronized (cities) {
                    cities.clear();
                    cities.addAll(result);
                }
                // The caller gets the same list that was copied into the cache, after the lock is
                // released.
                callback.onSuccess(result);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, new GeneralRequestModel(), new TypeToken<GenericResponseModel<City>>() {
        }.getType(), ServiceEndpoint.RALNENIX_CITY.getValue());
    }

    public static void loadRalneNixBills(GenericRequestModel request, ApiCallback<List<RalneNixBill>> callback) {
        new ApiClient<GenericResponseModel<RalneNixBill>>().sendWithType(new RequestCallback<GenericResponseModel<RalneNixBill>>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<RalneNixBill> response) {
                // Unlike loadCities, the data is passed on unchanged, so a reply without data
                // reaches the caller as null.
                callback.onSuccess(response.data);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, request, new TypeToken<GenericResponseModel<RalneNixBill>>() {
        }.getType(), ServiceEndpoint.RALNENIX_BILLS.getValue());
    }

    /** Pays the bills by card. */
    public static void pay(GenericRequestModel request, ApiCallback<ResponseModel> callback) {
        send(request, callback, ServiceEndpoint.RALNENIX_PAYMENT);
    }

    /** Pays the bills from the wallet. */
    public static void payWithWallet(GenericRequestModel request, ApiCallback<ResponseModel> callback) {
        send(request, callback, ServiceEndpoint.RALNENIX_WALLET_PAYMENT);
    }

    /**
     * Card and wallet payments differ only in the endpoint they pass here.
     */
    private static void send(GenericRequestModel request, ApiCallback<ResponseModel> callback, ServiceEndpoint endpoint) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, request, ResponseModel.class, endpoint.getValue());
    }
}
