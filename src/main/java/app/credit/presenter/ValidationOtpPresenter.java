/*
 * Drives the OTP screen for the credit validation step. The constructor shows the mobile number
 * and starts a countdown to the resend button. start2 rebuilds the validation params, requests a
 * new code, keeps the new response and restarts a 180-second countdown. submitOtp makes no request
 * of its own: after checking the input, it builds a payment model from the latest validation
 * response and the user's details and passes it to the view. The validationResponse field is the
 * shared state, because submitOtp reads whichever response start2 stored last.
 */
package app.credit.presenter;

import android.os.CountDownTimer;

import app.callback3.ApiCallback;
import app.transaction.TransactionType2;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import com.gallaren.sekeh.model.credit.ValidationCommandParams;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.payment.CreditPaymentCommandParams;
import com.gallaren.sekeh.model.payment.CreditPaymentTransactionModel;
import com.gallaren.sekeh.utils.FormatUtils;

import credit.validation.CreditRequests;

import java.util.Locale;

/**
 * the otp presenter related to otp for validation
 */
public class ValidationOtpPresenter implements OtpPresenter {

    private ValidationCommandParams validationParams;
    private CheckValidationResponse validationResponse;
    /**
     * Fallback countdown length in milliseconds (90 s), used when the response's OTP time is zero.
     */
    private long otpTimeout = 90000;
    private CountDownTimer timer;
    private OtpView view;

    public ValidationOtpPresenter(OtpView view, ValidationCommandParams validationCommandParams, CheckValidationResponse validationResponse) {
        this.view = view;
        this.validationParams = validationCommandParams;
        this.validationResponse = validationResponse;
        view.showMobileNumber(this.validationParams.mobileNumber);
        // Zero keeps the 90000 ms default; any other OTP time is passed to CountDownTimer
        // unchanged, so it counts as milliseconds.
        otpTimeout = validationResponse.getOtpTime() == 0 ? otpTimeout : validationResponse.getOtpTime();
        timer = new CountDownTimer(otpTimeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 90000 ms left gives 90 seconds, shown as "1:30"; 9000 ms gives 9, shown as
                // "0:09".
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
        // The new params object takes only the mobile number and national code from the old one,
        // so nothing else the old object held reaches the new request.
        validationParams = new ValidationCommandParams(
                validationParams.mobileNumber, validationParams.nationalCode);
        CreditRequests.checkValidation(validationParams, new ApiCallback<CheckValidationResponse>() {
            @Override
            public void onSuccess(CheckValidationResponse baseModel) {
                view.dismissWait();
                // Later submits take their amount and ids from this response, not from the one
                // passed to the constructor.
                validationResponse = baseModel;
                // Fixed 180-second countdown, whatever OTP time the response carries; 125 s left
                // shows as "02:05".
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
        });
    }

    @Override
    public void submitOtp(String otp, boolean isRuleAccepted) {
        // An empty code or unaccepted rules ends the call here with a warning, and no payment
        // model is built.
        try {
            new NonEmptyValidator("کد ارسالی وارد نشده است").validate(otp);
            new TrueValidator("برای ادامه شرایط را مطالعه و تایید فرمایید").requireTrue(isRuleAccepted);
        } catch (ValidationException e) {
            e.printStackTrace();
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // Amount, transaction id and request id all come from the most recent validation response,
        // joined with the typed code.
        CreditPaymentCommandParams creditPaymentCommandParams = new CreditPaymentCommandParams.Builder()
                .setAmount(validationResponse.amount)
                .setOtp(otp)
                .setTransactionId(validationResponse.transactionId)
                .setRequestId(validationResponse.requestId)
                .createCreditPaymentCommandParams();
        CreditPaymentTransactionModel paymentViewModel = new CreditPaymentTransactionModel(creditPaymentCommandParams);
        // Describes the payment as a VALIDATION_PAYMENT transaction. The mobile number is passed
        // through normalizeMobileTo09, and the national code is taken from the current params.
        paymentViewModel.additionalData = new AdditionalData.Builder()
                .setTitle("اعتبارسنجی")
                .setName("سامانه اعتبارسنجی")
                .setTransactionType(TransactionType2.VALIDATION_PAYMENT.name())
                .setOtp(otp)
                .setRequestId(validationResponse.requestId)
                .setTransactionId(validationResponse.transactionId)
                .setMobileNumber(FormatUtils.normalizeMobileTo09(validationParams.mobileNumber))
                .setNationalCode(validationParams.nationalCode)
                .build();
        // Hands the model to the view, which carries out the payment; this presenter does nothing
        // further with it.
        view.showPaymentResult(paymentViewModel);
    }

    @Override
    public void destroy() {
        // Stops the current countdown; the null check lets destroy run more than once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
