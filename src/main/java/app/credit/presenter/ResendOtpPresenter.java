/*
 * Drives the OTP screen used to resend a code and report the validation result. The constructor
 * shows the mobile number and starts a countdown to the resend button. start2 asks the server for
 * a new code, stores the new response and starts a fresh 180-second countdown. submitOtp checks
 * the input, then reports the code with the request, transaction and tracking ids and returns the
 * resulting transaction to the caller. The timer field is replaced by each successful resend, and
 * destroy cancels whichever timer is current.
 */
package app.credit.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.history.TransactionHistoryItem;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import com.gallaren.sekeh.model.credit.ReportValidationCommandParams;
import com.gallaren.sekeh.model.credit.ResendOtpCommandParams;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import credit.validation.CreditRequests;

import java.util.Locale;

/**
 * the otp presenter for re send otp
 */
public class ResendOtpPresenter implements OtpPresenter {

    private ResendOtpCommandParams resendParams;
    private CheckValidationResponse resendResponse;
    /**
     * Fallback countdown length in milliseconds (90 s), used when the server response gives an OTP
     * time of zero.
     */
    private long otpTimeout = 90000;
    private CountDownTimer timer;
    /**
     * Supplies the tracking code sent with the report, and is itself returned, marked failed, when
     * the report fails with code 579.
     */
    private TransactionHistoryItem trackingHolder;
    private OtpView view;

    public ResendOtpPresenter(OtpView otpView, ResendOtpCommandParams resendParams, CheckValidationResponse resendResponse, TransactionHistoryItem trackingHolder) {
        this.resendParams = resendParams;
        this.resendResponse = resendResponse;
        this.trackingHolder = trackingHolder;
        this.view = otpView;
        view.showMobileNumber(this.resendParams.mobileNumber);
        // A zero OTP time keeps the 90000 ms default; any other value goes to CountDownTimer
        // unchanged, so it is read as milliseconds.
        otpTimeout = resendResponse.getOtpTime() == 0 ? otpTimeout : resendResponse.getOtpTime();
        timer = new CountDownTimer(otpTimeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, split into minutes and seconds: 90000 ms gives 90, shown as
                // "1:30"; 65000 ms gives 65, shown as "1:05".
                int time = (int) (millisUntilFinished / 1000);
                view.showResendTimer(String.format(Locale.US, "%d:%02d", time / 60, time % 60));
            }

            @Override
            public void onFinish() {
                view.showResendButton();
            }
        };
        view.startTimer();
        timer.start();
    }

    @Override
    public void start2() {
        // Runs before the request, so the refreshed tracking code goes out with this resend.
        resendParams.refreshTrackingCode();
        CreditRequests.resendOtp(new ApiCallback<CheckValidationResponse>() {
            @Override
            public void onSuccess(CheckValidationResponse baseModel) {
                view.dismissWait();
                resendResponse = baseModel;
                // The new countdown is a fixed 180 seconds, whatever OTP time the new response
                // carries; with two-digit minutes, 179 s shows as "02:59".
                timer = new CountDownTimer(180 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int time = (int) (millisUntilFinished / 1000);
                        view.showResendTimer(String.format(Locale.US, "%02d:%02d", time / 60, time % 60));
                    }

                    @Override
                    public void onFinish() {
                        view.showResendButton();
                    }
                };
                view.startTimer();
                timer.start();
            }

            @Override
            public void onFailed(ExceptionModel model, Object... objects) {
                view.dismissWait();
                view.showError(model, null);
            }

            @Override
            public void onStart() {
                view.showWait();
                view.showResendButton();
            }
        }, resendParams);
    }

    @Override
    public void submitOtp(String otp, boolean isRuleAccepted) {
        // Both checks run before any request. An empty code or unaccepted rules stops here, with
        // the exception's own message shown as a warning, and nothing is sent.
        try {
            new NonEmptyValidator("کد ارسالی وارد نشده است").validate(otp);
            new TrueValidator("برای ادامه شرایط را مطالعه و تایید فرمایید").requireTrue(isRuleAccepted);
        } catch (ValidationException e) {
            e.printStackTrace();
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // Combines the typed code with the request and transaction ids from the resend params and
        // the tracking item's code.
        ReportValidationCommandParams reportParams = new ReportValidationCommandParams(otp, resendParams.requestId, resendParams.transactionId, trackingHolder.trackingCode);
        CreditRequests.reportValidation(new ApiCallback<TransactionHistoryItem>() {
            @Override
            public void onSuccess(TransactionHistoryItem result) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                bundle.putSerializable(RequestParams.ParamKey.TRANSACTION.name(), result);
                // The server's transaction goes back to the caller under the TRANSACTION key with
                // RESULT_OK, which ends the screen.
                view.setResultAndFinish(Activity.RESULT_OK, bundle);
            }

            @Override
            public void onFailed(ExceptionModel model, Object... errorCode) {
                view.dismissWait();
                // Code 579 is not shown as an error here. Instead the first server message is
                // stored on the tracking item, the item is marked FAILED and it is returned as an
                // OK result, so the caller receives the failed transaction; messages must hold at
                // least one entry. Any other code leaves the user on this screen with an error.
                if (model.code == 579) {
                    trackingHolder.setError(model.messages.get(0));
                    trackingHolder.setStatus("FAILED");
                    Bundle data = new Bundle();
                    data.putSerializable(RequestParams.ParamKey.TRANSACTION.name(), trackingHolder);
                    view.setResultAndFinish(Activity.RESULT_OK, data);
                } else {
                    view.showError(model, null);
                }
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, reportParams);
    }

    @Override
    public void destroy() {
        // Stops the current countdown so its ticks no longer reach the view; the null check lets
        // destroy run more than once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
