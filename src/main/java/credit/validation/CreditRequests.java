/*
 * Static helpers that each send one credit request through a new ApiClient and relay its lifecycle
 * to an ApiCallback: onStart on subscription, then onSuccess or onFailed. The two payment calls
 * send the DirectPaymentRequest as given and get a plain ResponseModel back. They store their
 * subscription in the disposable inherited from ActivityCleaner. The three validation calls
 * instead wrap their params in GenericRequestModel and parse a typed response.
 */
package credit.validation;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import com.gallaren.sekeh.model.credit.ReportValidationCommandParams;
import com.gallaren.sekeh.model.credit.ResendOtpCommandParams;
import com.gallaren.sekeh.model.credit.ValidationCommandParams;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.payment.DirectPayment;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

import io.reactivex.disposables.Disposable;

import base.ActivityCleaner;

import network.ApiClient;
import network.ServiceEndpoint;

import report.ReportValidationResponse;

import app.transaction.history.TransactionHistoryItem;

public class CreditRequests extends ActivityCleaner {


    /**
     * Sends the payment request unchanged to the CallCreditWalletPayment endpoint.
     */
    public static void payCreditWallet(final ApiCallback callback, DirectPayment.DirectPaymentRequest request) {

        ApiClient apiClient = new ApiClient();
        apiClient.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in the field inherited from ActivityCleaner. dispose() is
                // then called on both success and error, always after the callback has run.
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {
                callback.onSuccess(responseModel);
                CreditRequests.dispose();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                callback.onFailed(exceptionModel);
                CreditRequests.dispose();
            }
        }, request, ResponseModel.class, ServiceEndpoint.CallCreditWalletPayment.getValue());

    }
    /**
     * Same flow as payCreditWallet; only the endpoint differs, here CallCreditPayment. The
     * disposable is one inherited field, so a payment started before another has ended replaces
     * the stored subscription.
     */
    public static void payCredit(final ApiCallback callback, DirectPayment.DirectPaymentRequest request) {

        ApiClient apiClient = new ApiClient();
        apiClient.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Assigns the same inherited field as payCreditWallet, so both payment calls share
                // one slot.
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {
                // The callback runs before dispose(), so it receives the response while the
                // subscription is still stored.
                callback.onSuccess(responseModel);
                CreditRequests.dispose();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                callback.onFailed(exceptionModel);
                CreditRequests.dispose();
            }
        }, request, ResponseModel.class, ServiceEndpoint.CallCreditPayment.getValue());

    }

    /**
     * Wraps the params in GenericRequestModel. Unlike the payment calls, the subscription is not
     * stored and dispose() is not called.
     */
    public static void checkValidation(ValidationCommandParams commandParams, final ApiCallback<CheckValidationResponse> callback) {

        GenericRequestModel<ValidationCommandParams> request = new GenericRequestModel<>(commandParams);
        // Typed on CheckValidationResponse, so the parsed response reaches the callback unchanged
        // with no unwrapping.
        ApiClient<CheckValidationResponse> caller = new ApiClient<>();
        caller.send(new RequestCallback<CheckValidationResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(CheckValidationResponse response) {
                callback.onSuccess(response);

            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                callback.onFailed(exceptionModel);

            }
        }, request, CheckValidationResponse.class, ServiceEndpoint.CheckValidate.getValue());

    }

    /**
     * Unlike the other calls, the caller's callback is typed on TransactionHistoryItem. The
     * response is parsed as ReportValidationResponse and only its data field is passed on. Here
     * the subscription is neither stored nor disposed.
     */
    public static void reportValidation(final ApiCallback<TransactionHistoryItem> callback, ReportValidationCommandParams reportValidationCommandParams) {
        GenericRequestModel<ReportValidationCommandParams> request = new GenericRequestModel<>(reportValidationCommandParams);
        ApiClient<ReportValidationResponse> caller = new ApiClient<>();
        caller.send(new RequestCallback<ReportValidationResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ReportValidationResponse responseModel) {
                // Only the data field is forwarded, so if data is null the callback's onSuccess
                // receives null.
                callback.onSuccess(responseModel.data);
            }


            @Override
            public void onError(ExceptionModel exceptionModel) {
                callback.onFailed(exceptionModel);
            }
        }, request, ReportValidationResponse.class, ServiceEndpoint.ReportValidate.getValue());
    }

    /**
     * Wraps the resend params in GenericRequestModel and sends them to ResendOtpValidate. It
     * relays the CheckValidationResponse unchanged, as checkValidation does, without storing the
     * subscription.
     */
    public static void resendOtp(final ApiCallback<CheckValidationResponse> callback, ResendOtpCommandParams resendOtpCommandParams) {

        GenericRequestModel commandParams = new GenericRequestModel<ResendOtpCommandParams>(resendOtpCommandParams);
        ApiClient caller = new ApiClient();
        caller.send(new RequestCallback<CheckValidationResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(CheckValidationResponse response) {
                callback.onSuccess(response);

            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                callback.onFailed(exceptionModel);

            }
        }, commandParams, CheckValidationResponse.class, ServiceEndpoint.ResendOtpValidate.getValue());
    }
}
