package api;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.sheba.model.BankAccountResponse;
import base.ActivityCleaner;
import etf.PaymentResponse;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;
import payee.Payee;

/**
 * The ETF (exchange-traded fund) purchase calls: the one-time code for a national code, the
 * holder's inquiry, the account check and the payment. Each keeps its subscription in
 * ActivityCleaner until its result is delivered.
 */
public class PaymentApi extends ActivityCleaner {

    /** Asks for a one-time code for the payee's national code. */
    public static void submitPayee(ApiCallback<ResponseModel> callback, Payee payee) {
        send(callback, new GenericRequestModel<>(payee), ResponseModel.class, ServiceEndpoint.ETF2_OTP);
    }

    /** Asks for a new one-time code. */
    public static void requestOtp(ApiCallback<ResponseModel> callback, Payee payee) {
        send(callback, new GenericRequestModel<>(payee), ResponseModel.class, ServiceEndpoint.ETF2_OTP);
    }

    /** Sends the national code with its one-time code; the answer is the holder's ETF account. */
    public static void verifyOtp(ApiCallback<PaymentResponse> callback, Payee payee) {
        send(callback, new GenericRequestModel<>(payee), PaymentResponse.class, ServiceEndpoint.ETF2_INQUIRY);
    }

    /** The holder's ETF account for a national code (the registration flow). */
    public static void fetchAccountInfo(ApiCallback<PaymentResponse> callback, Payee payee) {
        send(callback, new GenericRequestModel<>(payee), PaymentResponse.class, ServiceEndpoint.ETF_INQUIRY);
    }

    /** Checks the bank account (sheba) the units are paid from. */
    public static void requestBankAccount(ApiCallback<BankAccountResponse> callback, GenericRequestModel request) {
        send(callback, request, BankAccountResponse.class, ServiceEndpoint.ETF_INQUIRY_ACCOUNT);
    }

    /** Pays for the units by card. */
    public static void pay(ApiCallback<ResponseModel> callback, GenericRequestModel request) {
        send(callback, request, ResponseModel.class, ServiceEndpoint.ETF_PAYMENT);
    }

    private static <T> void send(ApiCallback<T> callback, RequestModel request, Class<T> type, ServiceEndpoint endpoint) {
        new ApiClient<T>().send(new RequestCallback<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(T response) {
                callback.onSuccess(response);
                ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                ActivityCleaner.dispose();
            }
        }, request, type, endpoint.getValue());
    }
}
