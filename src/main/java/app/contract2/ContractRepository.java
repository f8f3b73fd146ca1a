/*
 * Sends a GenericRequestModel through ApiClient to one of two endpoints and hands the list in the
 * response's data field to the caller's ApiCallback. The caller sees onStart when the request is
 * subscribed, then onSuccess or onFailed. Both methods are static, so the inherited disposable
 * they assign must be a static field shared by every caller of either method.
 */
package app.contract2;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.google.gson.reflect.TypeToken;

import base.ActivityCleaner;

import app.loan.model.LoanInquiryResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.RequestCallback;
import app.callback3.ApiCallback;

/**
 * Both fetchers differ only in endpoint. Each stores its subscription in the shared inherited
 * disposable, and disposes its own subscription when its result arrives.
 */
public class ContractRepository extends ActivityCleaner {
    public static void fetchCustomerContracts(final GenericRequestModel request, final ApiCallback<List<LoanInquiryResponse>> callback) {
        // The TypeToken keeps the full generic type GenericResponseModel<LoanInquiryResponse> at
        // runtime, which a plain class literal would lose to erasure; its data field is passed on
        // as a List<LoanInquiryResponse>.
        new ApiClient<GenericResponseModel<LoanInquiryResponse>>().sendWithType(new RequestCallback<GenericResponseModel<LoanInquiryResponse>>() {
            // Per-request copy of the Disposable, so each callback disposes its own subscription
            // even after a later call has replaced the shared one.
            private Disposable subscription;

            @Override
            public void onSubscribe(Disposable d) {
                subscription = d;
                // Being static, this slot holds only the most recent subscription from either
                // fetcher; an earlier one stays reachable only through its own subscription field.
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<LoanInquiryResponse> response) {
                callback.onSuccess(response.data);
                // dispose runs only after the caller's callback returns, on success and error
                // alike.
                subscription.dispose();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                callback.onFailed(exceptionModel);
                subscription.dispose();
            }
        }, request, new TypeToken<GenericResponseModel<LoanInquiryResponse>>() {
        }.getType(), ServiceEndpoint.customerContract.getValue());
    }

    public static void fetchLoans(GenericRequestModel request, ApiCallback<List<LoanInquiryResponse>> callback) {
        new ApiClient<GenericResponseModel<LoanInquiryResponse>>().sendWithType(new RequestCallback<GenericResponseModel<LoanInquiryResponse>>() {
            private Disposable subscription;

            @Override
            public void onSubscribe(Disposable d) {
                subscription = d;
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<LoanInquiryResponse> response) {
                // response.data reaches the caller as received; the list is not copied or filtered
                // here.
                callback.onSuccess(response.data);
                subscription.dispose();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                callback.onFailed(exceptionModel);
                subscription.dispose();
            }
        }, request, new TypeToken<GenericResponseModel<LoanInquiryResponse>>() {
        }.getType(), ServiceEndpoint.loan.getValue());
    }
}
