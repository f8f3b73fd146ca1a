/*
 * Static wrappers for the Ixmevan contract endpoints; each one builds a fresh ApiClient and adapts
 * its RequestCallback to the caller's ApiCallback. Subscription becomes onStart and an error
 * becomes onFailed with the ExceptionModel. A success is either passed on as is or reduced to the
 * part the caller needs: the address URL for contract creation, or the data list for the list
 * calls. Calls that carry a request body use send with a concrete Class. The list calls use
 * sendWithType with an empty GeneralRequestModel and a Gson TypeToken. The class holds no state
 * between calls.
 */
package ixmevan.api;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

import com.gallaren.sekeh.activities.wallet.ixmevan.models.Contract;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.TraceIdParams;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Transaction;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.IxmevanCommandParams;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.CreateContractParams;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.AddressResponse;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Bank;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import network.ApiClient;
import network.ServiceEndpoint;

import com.google.gson.reflect.TypeToken;

public class IxmevanContractApi {

    /**
     * Sends the IxmevanCommandParams request and passes the whole ResponseModel back unchanged.
     */
    public static void confirmContract(final ApiCallback<ResponseModel> callback, GenericRequestModel<IxmevanCommandParams> req) {
        // A new client per call, typed to match the ResponseModel.class passed to send below.
        ApiClient<ResponseModel> api = new ApiClient<>();

        // Each callback method forwards one to one: subscription to onStart, the parsed result to
        // onSuccess, and the ExceptionModel to onFailed; the Disposable is not kept.
        api.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel errorResponse) {
                callback.onFailed(errorResponse);
            }
        }, req, ResponseModel.class, ServiceEndpoint.IXMEVAN_CONTRACT_CONFIRM.getValue());
    }

    /**
     * Posts the create request and hands the caller only getAddressUrl from the AddressResponse,
     * so the ApiCallback is typed String while the client is typed AddressResponse; the URL is not
     * checked here.
     */
    public static void createContract(final ApiCallback<String> callback, GenericRequestModel<CreateContractParams> req) {
        ApiClient<AddressResponse> api = new ApiClient<>();

        api.send(new RequestCallback<AddressResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(AddressResponse response) {
                callback.onSuccess(response.getAddressUrl());
            }

            @Override
            public void onError(ExceptionModel errorResponse) {
                callback.onFailed(errorResponse);
            }
        }, req, AddressResponse.class, ServiceEndpoint.IXMEVAN_CONTRACT_CREATE.getValue());
    }

    /**
     * Fetches contracts with an empty GeneralRequestModel body and delivers response.data, the
     * list inside the generic envelope, rather than the envelope itself.
     */
    public static void getContractList(final ApiCallback<List<Contract>> callback) {
        ApiClient<GenericResponseModel<Contract>> api = new ApiClient<>();

        // sendWithType takes a Type because GenericResponseModel<Contract>.class cannot be written
        // in Java; the anonymous TypeToken subclass keeps the Contract argument after erasure, so
        // Gson builds Contract items instead of untyped maps.
        api.sendWithType(new RequestCallback<GenericResponseModel<Contract>>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<Contract> response) {
                // Whatever the envelope holds, including an empty list, reaches the caller
                // unchanged.
                callback.onSuccess(response.data);
            }

            @Override
            public void onError(ExceptionModel errorResponse) {
                callback.onFailed(errorResponse);
            }
        }, new GeneralRequestModel(), new TypeToken<GenericResponseModel<Contract>>() {
        }.getType(), ServiceEndpoint.IXMEVAN_CONTRACT_LIST.getValue());
    }

    /**
     * Same pattern as getContractList, parameterised for Bank items and the bank list endpoint.
     */
    public static void getBankList(final ApiCallback<List<Bank>> callback) {
        ApiClient<GenericResponseModel<Bank>> api = new ApiClient<>();

        api.sendWithType(new RequestCallback<GenericResponseModel<Bank>>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<Bank> response) {
                callback.onSuccess(response.data);
            }

            @Override
            public void onError(ExceptionModel errorResponse) {
                callback.onFailed(errorResponse);
            }
        }, new GeneralRequestModel(), new TypeToken<GenericResponseModel<Bank>>() {
        }.getType(), ServiceEndpoint.IXMEVAN_CONTRACT_BANKLIST.getValue());
    }

    /**
     * Same pattern again for Transaction items; the request body is empty, so no filter or paging
     * is sent from here.
     */
    public static void getTransactions(final ApiCallback<List<Transaction>> callback) {
        ApiClient<GenericResponseModel<Transaction>> api = new ApiClient<>();

        api.sendWithType(new RequestCallback<GenericResponseModel<Transaction>>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<Transaction> response) {
                callback.onSuccess(response.data);
            }

            @Override
            public void onError(ExceptionModel errorResponse) {
                callback.onFailed(errorResponse);
            }
        }, new GeneralRequestModel(), new TypeToken<GenericResponseModel<Transaction>>() {
        }.getType(), ServiceEndpoint.IXMEVAN_CONTRACT_TRANSACTIONS.getValue());
    }

    /**
     * Sends a TraceIdParams request and returns the raw ResponseModel; removeContract and
     * setDefaultContract below take the same request type and differ only in the endpoint.
     */
    public static void inquireContract(final ApiCallback<ResponseModel> callback, GenericRequestModel<TraceIdParams> req) {
        ApiClient<ResponseModel> api = new ApiClient<>();

        api.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel errorResponse) {
                callback.onFailed(errorResponse);
            }
        }, req, ResponseModel.class, ServiceEndpoint.IXMEVAN_CONTRACT_INQUIRY.getValue());
    }

    /**
     * Removal by trace id; any success or failure detail stays inside the ResponseModel or
     * ExceptionModel for the caller to read.
     */
    public static void removeContract(final ApiCallback<ResponseModel> callback, GenericRequestModel<TraceIdParams> req) {
        ApiClient<ResponseModel> api = new ApiClient<>();

        api.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel errorResponse) {
                callback.onFailed(errorResponse);
            }
        }, req, ResponseModel.class, ServiceEndpoint.IXMEVAN_CONTRACT_REMOVE.getValue());
    }

    /**
     * Posts the trace id to the default-contract endpoint, with the same pass-through handling as
     * inquireContract.
     */
    public static void setDefaultContract(final ApiCallback<ResponseModel> callback, GenericRequestModel<TraceIdParams> req) {
        ApiClient<ResponseModel> api = new ApiClient<>();

        api.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel errorResponse) {
                callback.onFailed(errorResponse);
            }
        }, req, ResponseModel.class, ServiceEndpoint.IXMEVAN_CONTRACT_DEFAULT.getValue());
    }
}
