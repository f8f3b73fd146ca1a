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

/**
 * Static senders for inquiry and offline payment calls. Each keeps its subscription in the shared
 * holder field.
 */
public class InquiryRequests extends RequestHolder {

    public static void inquire(ApiCallback<LoanRequest> callback, Payee user) {
        new ApiClient<LoanRequest>().send(new RequestCallback<LoanRequest>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Stored before onStart so the request can be cancelled. Any earlier handle is
                // overwritten, so only the latest request is tracked.
                RequestHolder.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(LoanRequest response) {
                // The callback runs first. The following dispose acts on the shared field, which
                // may by then hold a later request.
                callback.onSuccess(response);
                disposeRequest();
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                disposeRequest();
            }
        }, new GenericRequestModel<>(user),
                LoanRequest.class, ServiceEndpoint.ETF_INQUIRY.getValue());
    }


    /**
     * Same pattern as inquire, but the caller builds the request model.
     */
    public static void inquireAccount(ApiCallback<BankAccountResponse> cb, GenericRequestModel req) {
        new ApiClient<BankAccountResponse>().send(new RequestCallback<BankAccountResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                RequestHolder.disposable = d;
                cb.onStart();
            }

            @Override
            public void onSuccess(BankAccountResponse response) {
                cb.onSuccess(response);
                disposeRequest();
            }

            @Override
            public void onError(ExceptionModel error) {
                cb.onFailed(error);
                disposeRequest();
            }
        }, req, BankAccountResponse.class, ServiceEndpoint.ETF_INQUIRY_ACCOUNT.getValue());
    }


    /**
     * Same pattern again. Overlapping calls from all three methods share the one disposable field.
     */
    public static void payOffline(ApiCallback<ResponseModel> cb, GenericRequestModel req) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                RequestHolder.disposable = d;
                cb.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                cb.onSuccess(response);
                disposeRequest();
            }

            @Override
            public void onError(ExceptionModel error) {
                cb.onFailed(error);
                disposeRequest();
            }
        }, req, ResponseModel.class, ServiceEndpoint.ETF_OFFLINE_PAYMENT.getValue());
    }
}
