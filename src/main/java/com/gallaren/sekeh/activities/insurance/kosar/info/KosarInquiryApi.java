/*
 * Static network calls for the loan inquiry flow: sending an inquiry, fetching invoices, listing
 * branches and paying a loan. Each builds an ApiClient and either passes the caller's
 * RequestCallback straight through or adapts it to an ApiCallback. In the adapted form,
 * onSubscribe maps to onStart and onError to onFailed. The branch list is kept in a static cache
 * shared by all callers, so after a successful fetch later requests skip the endpoint.
 */
package com.gallaren.sekeh.activities.insurance.kosar.info;

import com.gallaren.sekeh.activities.insurance.kosar.models.KosarItem;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarLoanParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.reflect.TypeToken;

import base.ActivityCleaner;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import io.reactivex.disposables.Disposable;

import java.util.List;

import network.ApiClient;
import network.ServiceEndpoint;

public class KosarInquiryApi extends ActivityCleaner {
    /**
     * Null until a branch fetch succeeds. If the response data is null, it stays null and the next
     * call fetches again.
     */
    private static List<InquiryPresenterImpl.CashdeskItem> cashdeskCache;

    static List<InquiryPresenterImpl.CashdeskItem> getCashdeskCache() {
        return cashdeskCache;
    }

    static void setCashdeskCache(List<InquiryPresenterImpl.CashdeskItem> cashdesks) {
        KosarInquiryApi.cashdeskCache = cashdesks;
    }

    /**
     * The caller's callback goes straight to the client, so the presenter's showWait and
     * dismissWait run directly from these callbacks.
     */
    static void sendInquiry(GenericRequestModel<KosarLoanParams> request, RequestCallback<InquiryPresenterImpl.InquiryResponse> callback) {
        ApiClient<InquiryPresenterImpl.InquiryResponse> client = new ApiClient<>();
        client.send(callback,
                request,
                InquiryPresenterImpl.InquiryResponse.class,
                ServiceEndpoint.KOSAR_INQUIRY.getValue());
    }

    public static void fetchInvoice(ApiCallback<List<KosarItem>> callback, String cashDeskId, String loanNumber){
        // The cash desk id is parsed with Integer.valueOf, so non-numeric text throws
        // NumberFormatException before any request is sent.
        GenericRequestModel<KosarLoanParams> params = new GenericRequestModel<>(
                new KosarLoanParams.Builder()
                        .setCashDeskId(Integer.valueOf(cashDeskId))
                        .setLoanNumber(loanNumber)
                        .build());

        ApiClient<GenericResponseModel<KosarItem>> client = new ApiClient<>();
        // sendWithType takes the TypeToken below because a generic response type cannot be named
        // as a plain class. Only result.data, the item list, reaches the caller.
        client.sendWithType(new RequestCallback<GenericResponseModel<KosarItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<KosarItem> result) {
                callback.onSuccess(result.data);
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        },
                params,
                new TypeToken<GenericResponseModel<KosarItem>>(){}.getType(),
                ServiceEndpoint.KOSAR_INVOICE.getValue());
    }

    static void fetchCashdeskList(ApiCallback<List<InquiryPresenterImpl.CashdeskItem>> callback) {
        // A cache hit answers synchronously with the same list instance, and onStart is never
        // called.
        if (getCashdeskCache() != null) {
            callback.onSuccess(getCashdeskCache());
        }
        else {
            ApiClient<GenericResponseModel<InquiryPresenterImpl.CashdeskItem>> api = new ApiClient<>();
            api.sendWithType(new RequestCallback<GenericResponseModel<InquiryPresenterImpl.CashdeskItem>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    callback.onStart();
                }

                @Override
                public void onSuccess(GenericResponseModel<InquiryPresenterImpl.CashdeskItem> result) {
                    // The list is stored before it is handed out, so the next picker opens from
                    // the cache without a request.
                    setCashdeskCache(result.data);
                    callback.onSuccess(getCashdeskCache());
                }

                @Override
                public void onError(ExceptionModel e) {
                    callback.onFailed(e);
                }
            },
                    new GeneralRequestModel(),
                    new TypeToken<GenericResponseModel<InquiryPresenterImpl.CashdeskItem>>(){}.getType(),
                    ServiceEndpoint.KOSAR_CASHDESK_LIST.getValue());
        }
    }

    /**
     * Raw types: the callback receives the whole ResponseModel. The subscription is kept in
     * ActivityCleaner.disposable, one static slot, so a second payment started before the first
     * ends overwrites it.
     */
    public static void payLoan(GenericRequestModel sentModel, ApiCallback callback) {
        ApiClient<ResponseModel> api = new ApiClient<>();
        api.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel result) {
                // ActivityCleaner.dispose is called only after the caller's callback has run, on
                // success and on error alike.
                callback.onSuccess(result);
                ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
                ActivityCleaner.dispose();
            }
        }, sentModel, ResponseModel.class, ServiceEndpoint.KOSAR_LOAN_PAYMENT.getValue());
    }
}
