/*
 * Static calls that send three requests through ApiClient: a loan inquiry for a payee, a bank
 * account inquiry, and an offline payment, each to its own ServiceEndpoint. Each request's
 * RequestCallback stores its Disposable both locally and in the static RequestHolder.disposable
 * shared by every request, then signals onStart. When a result or error arrives it is passed on to
 * the caller's ApiCallback before any disposal. The request is disposed through RequestHolder only
 * if the shared field still points at it. If a newer request has replaced the shared value, that
 * newer subscription is left untouched.
 */
package app.inquiry2;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.payment2.LoanRequest;
import app.sheba.model.BankAccountResponse;

import payee.Payee;

public class InquiryRequests extends RequestHolder {

    /**
     * Wraps the payee in a GenericRequestModel and expects a LoanRequest back from the loan
     * inquiry endpoint.
     */
    public static void inquire(ApiCallback<LoanRequest> callback, Payee user) {
        new ApiClient<LoanRequest>().send(new RequestCallback<LoanRequest>() {
            private io.reactivex.disposables.Disposable own;

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // own keeps this request's handle, so the identity checks below can tell whether
                // the shared field was overwritten by a later request.
                own = d;
                // Writing the shared field makes this the request a later disposeRequest call
                // cancels, whether that call comes from here or from outside.
                RequestHolder.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(LoanRequest response) {
                // The callback runs first. The following dispose acts on the shared field only
                // while it still holds this request.
                callback.onSuccess(response);
                if (RequestHolder.disposable == own) disposeRequest();
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                if (RequestHolder.disposable == own) disposeRequest();
            }
        }, new GenericRequestModel<>(user),
                LoanRequest.class, ServiceEndpoint.ETF_INQUIRY.getValue());
    }


    /**
     * Sends the caller's prepared request model unchanged and expects a BankAccountResponse.
     */
    public static void inquireAccount(ApiCallback<BankAccountResponse> cb, GenericRequestModel req) {
        new ApiClient<BankAccountResponse>().send(new RequestCallback<BankAccountResponse>() {
            private io.reactivex.disposables.Disposable own;

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                own = d;
                RequestHolder.disposable = d;
                cb.onStart();
            }

            @Override
            public void onSuccess(BankAccountResponse response) {
                cb.onSuccess(response);
                if (RequestHolder.disposable == own) disposeRequest();
            }

            @Override
            public void onError(ExceptionModel error) {
                cb.onFailed(error);
                // Same identity check as on success, so a failed older request does not cancel a
                // newer one in flight.
                if (RequestHolder.disposable == own) disposeRequest();
            }
        }, req, BankAccountResponse.class, ServiceEndpoint.ETF_INQUIRY_ACCOUNT.getValue());
    }


    /**
     * Posts an offline payment and delivers the generic ResponseModel to the callback.
     */
    public static void payOffline(ApiCallback<ResponseModel> cb, GenericRequestModel req) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            private io.reactivex.disposables.Disposable own;

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                own = d;
                RequestHolder.disposable = d;
                cb.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                cb.onSuccess(response);
                if (RequestHolder.disposable == own) disposeRequest();
            }

            @Override
            public void onError(ExceptionModel error) {
                cb.onFailed(error);
                if (RequestHolder.disposable == own) disposeRequest();
            }
        }, req, ResponseModel.class, ServiceEndpoint.ETF_OFFLINE_PAYMENT.getValue());
    }
}
