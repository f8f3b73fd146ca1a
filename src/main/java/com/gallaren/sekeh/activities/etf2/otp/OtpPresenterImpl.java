/*
 * Drives the one-time-code screen through OtpView. On construction it sets the title and starts a
 * 90-second countdown; each tick updates the timer text and the end shows the resend button.
 * verifyOtp checks that the code is non-empty and sends it with the national code. On success it
 * opens AccountActivity with the response, national code and title. requestOtp asks for a new code
 * and, on success, starts a fresh 180-second countdown in the shared timer field. In both calls
 * the wait dialog opens when the request starts and closes on either outcome; failures go to
 * showError with no follow-up action.
 */
package com.gallaren.sekeh.activities.etf2.otp;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.etf2.account.AccountActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.FormatUtils;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import api.PaymentApi;

import payee.Payee;
import etf.PaymentResponse;

import otpcontract.OtpPresenter;
import otpcontract.OtpView;

import java.util.Locale;

public class OtpPresenterImpl implements OtpPresenter {

    private final OtpView view;
    private final String title;
    /**
     * Holds the current countdown and is reassigned on each successful resend.
     */
    private CountDownTimer timer;


    OtpPresenterImpl(OtpView view, String mTitle) {
        this.view = view;
        this.title = mTitle;
        view.setTitle(mTitle);
        // Total 90000 ms with ticks every 1000 ms.
        timer = new CountDownTimer(90000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left: for example 75000 ms gives 75, shown as "1:15" because
                // minutes are not padded.
                int time = (int) (millisUntilFinished / 1000);
                // Locale.US keeps ASCII digits whatever the device locale is.
                String text = String.format(Locale.US, "%d:%02d", time / 60, time % 60);
                view.setResendTimerText(text);
            }

            public void onFinish() {
                view.showResendButton();
            }
        };
        // Shows the timer text and hides the resend button before the countdown starts, so the
        // first tick is visible.
        view.startTimer();
        timer.start();


    }

    @Override
    public void verifyOtp(String otp, final String nationalCode) {
        try {
            // An empty code raises ValidationException; its message resource is shown as a warning
            // and no request is sent.
            new NonEmptyValidator(R.string.validation_not_valid).validate(otp);
        } catch (ValidationException ex) {
            view.showMsg(ex.getMessageResId(), SnackMessageType.WARN);
            return;
        }
        final Payee payee = new Payee.Builder()
                .nationalCode(nationalCode)
                .otp(otp)
                .build();
        // The callback's onStart shows the loading dialog, and onSuccess and onFailed both dismiss
        // it before going on.
        PaymentApi.verifyOtp(new ApiCallback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse result) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                // Keys are enum constant names, the same form OtpActivity uses to read its own
                // extras.
                bundle.putSerializable(RequestParams.ParamKey.RESPONSE.name(), result);
                bundle.putString(RequestParams.ParamKey.NATIONAL_CODE.name(), nationalCode);
                bundle.putSerializable(RequestParams.ParamKey.TITLE.name(), title);
                view.startActivity(AccountActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... data) {
                view.dismissWait();
                // Passes no follow-up action to run after the error is shown.
                view.showError(ex, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, payee);


    }

    @Override
    public void requestOtp(String nationalCode) {
        // This Payee carries only the national code, with no code set.
        final Payee payee = new Payee.Builder()
                .nationalCode(nationalCode)
                .build();
        PaymentApi.requestOtp(new ApiCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel result) {
                view.dismissWait();
                // Total 180000 ms; for example 125000 ms gives 125 seconds, shown as "02:05"
                // because minutes here are padded to two digits.
                timer = new CountDownTimer(180000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        int time = (int) (millisUntilFinished / 1000);
                        String text = String.format(Locale.US, "%02d:%02d", time / 60, time % 60);
                        view.setResendTimerText(text);
                    }

                    public void onFinish() {
                        view.showResendButton();
                    }
                };
                // Hides the resend button again so it cannot be pressed until the new countdown
                // finishes.
                view.startTimer();
                timer.start();
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... data) {
                view.dismissWait();
                view.showError(ex, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, payee);
    }

    @Override
    public void onPasteFromClipBoard(Context context) {
        String code = FormatUtils.ClipboardReader.readClipboardText(context);
        // keep only the digits when the pasted text contains anything else
        if (!FormatUtils.isDigitsOnly(code)) {
            code = FormatUtils.keepDigitsOnly(code);
        }
        // The field is overwritten with the filtered text, even when nothing usable was found.
        view.setOtp(code);
    }
}
