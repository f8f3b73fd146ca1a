/*
 * Lets the user set or reset a wallet PIN using a one-time code sent by SMS. On create, the stored
 * has-PIN flag chooses the title, the info text and which non-cancelable confirmation dialog to
 * show; confirming requests a code, and cancelling closes the screen. Requesting a code starts a
 * 90-second ResendTimer that keeps the resend button disabled, and the code field can be filled by
 * hand or by the SMS-consent callback. Next validates the PIN and the code and then sends both; on
 * success the flag is stored and the screen finishes from the success message.
 */
package com.gallaren.sekeh.activities.wallet;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.otp.OtpWalletSetPin;
import com.gallaren.sekeh.model.wallet.set_pin.SetPin;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.ui.LoadingDialog;
import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import app.validation.ValidationFailure;

import sms.consent.SmsConsentActivity;

import renlavio.RenlaVioBottomSheet;

import network.ApiCaller;

public class SetWalletPassActivity extends SmsConsentActivity {
    /**
     * Shown in onStart and dismissed in the result callbacks of both API calls.
     */
    LoadingDialog progressDialog;

    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.clickNext)
    TextView clickNext;
    @BindView(R.id.btnResendOtp)
    Button btnResendOtp;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.wallet_info)
    TextView walletInfo;
    @BindView(R.id.edtPass)
    EditText edtPass;
    @BindView(R.id.edtOtp)
    EditText edtOtp;


    /**
     * Holds the one live countdown; requestOtp cancels it before replacing it, so two timers never
     * write to the button at once.
     */
    SetWalletPassActivity.ResendTimer resendTimer;
    boolean canResend = false;
    DeleteDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallet_pass);

        ButterKnife.bind(this);


        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));


        progressDialog = new LoadingDialog(this);


        TextView textView = findViewById(R.id.main_title);
        textView.setText(getString(R.string.lock_wallet));


        AccountManager.get(this);

        btnFaq.setVisibility(View.GONE);
        // With no PIN stored, the screen is in set-new mode; otherwise it is in recovery mode and
        // also shows imageView6.
        if (!AppPreferences.hasWalletPin(this)) {
            walletInfo.setText(getString(R.string.enter_wallet_pass_info));
            ((TextView) findViewById(R.id.main_title)).setText(getString(R.string.lock_wallet));


        } else {
            walletInfo.setText("");
            imageView6.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.main_title)).setText(getString(R.string.recover_pass_wallet));
        }
        // The same flag picks the dialog; both variants request a code on confirm and close the
        // screen on cancel, and they differ only in title and message.
        if (AppPreferences.hasWalletPin(this)) {
            dialog = new DeleteDialog(this, getString(R.string.forgot_pass_wallet)
                    , "در صورت تایید کد بازنشانی رمز کیف برای شما پیامک می شود."
                    , this::onForgotPassConfirm
                    , this::onForgotPassCancel
                    , getString(R.string.activity_check_yes)
                    , getString(R.string.activity_check_no));
        } else {

            dialog = new DeleteDialog(this, getString(R.string.attention)
                    , "کاربر گرامی جهت ادامه می بایست ابتدا رمز جدیدی برای کیف پول خود تعیین نمایید، در صورت تایید کد بازنشانی رمز کیف برای شما پیامک می شود."
                    , this::onAttentionConfirm
                    , this::onAttentionCancel
                    , getString(R.string.activity_check_yes)
                    , getString(R.string.activity_check_no));
        }
        dialog.show();
        // With cancel disabled, a back press or an outside touch does not close the dialog, so the
        // user leaves it only through one of its two buttons.
        dialog.setCancelable(false);

    }

    /**
     * Both confirm paths call requestOtp, which also starts the resend countdown, and then close
     * the dialog.
     */
    private void onForgotPassConfirm(View view) {
        requestOtp();
        dialog.dismiss();
    }

    private void onForgotPassCancel(View view) {
        finish();
    }

    private void onAttentionConfirm(View view) {
        requestOtp();
        dialog.dismiss();
    }

    private void onAttentionCancel(View view) {
        finish();
    }

    /**
     * The generated binding wires these ids with debounced listeners; both network actions first
     * check connectivity and, if NetworkUtil throws, show a bottom sheet and stop.
     */
    @OnClick({R.id.btn_back, R.id.btnNext, R.id.btnResendOtp})
    public void onViewClicked(View view) {
        RenlaVioBottomSheet renlaVioModalSheet;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnNext:
                try {
                    NetworkUtil networkUtil = new NetworkUtil(AppContext.getContext());
                    networkUtil.checkInternetConnection();
                } catch (ValidationFailure e) {
                    renlaVioModalSheet = new RenlaVioBottomSheet(
                            getString(R.string.internet_error), false, false, null, null, this);
                    renlaVioModalSheet.show(getSupportFragmentManager(), renlaVioModalSheet.getTag());
                    return;
                }

                try {
                    // Passes the code and PIN fields as typed; validation happens inside
                    // submitWalletPass.
                    submitWalletPass(edtOtp.getText().toString(), edtPass.getText().toString());
                } catch (Exception e) {
                }
                break;
            case R.id.btnResendOtp:
                try {
                    NetworkUtil networkUtil = new NetworkUtil(AppContext.getContext());
                    networkUtil.checkInternetConnection();
                } catch (ValidationFailure e) {
                    renlaVioModalSheet = new RenlaVioBottomSheet(
                            getString(R.string.internet_error), false, false, null, null, this);
                    renlaVioModalSheet.show(getSupportFragmentManager(), renlaVioModalSheet.getTag());
                    return;
                }

                try {
                    // Starts SMS consent through the base class before sending the request;
                    // onSmsCodeReceived below puts the delivered code into edtOtp.
                    startSmsConsent();
                    requestOtp();
                } catch (Exception e) {
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Validators run in the order PIN non-empty, PIN length, code non-empty; the first failure's
     * message is shown as a warning and nothing is sent. For example, an empty PIN reports the
     * first message even if the code is also empty, and a four-character PIN fails the length
     * check with its minimum of 5.
     */
    private void submitWalletPass(String otp, final String pass) {
        try {
            new NonEmptyValidator("کلمه عبور نمی تواند خالی باشد")
                    .validate(pass);
            new LengthValidator(getString(R.string.wallet_pass)).setMinLength(5).setMaxLength(8)
                    .validate(pass);
            new NonEmptyValidator("کد بازنشانی وارد نشده است")
                    .validate(otp);
        } catch (ValidationException e) {
            new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
            return;
        }
        setWalletPin(new SetPin(pass, otp));
    }

    /**
     * The resend button is disabled at half opacity as soon as this runs, before the server
     * answers, and stays that way until the timer's onFinish, even when the request fails.
     */
    private void requestOtp() {
        if (resendTimer != null)
            resendTimer.cancel();
        // 90000 ms in total with a tick every 1000 ms, so the label counts down for 90 seconds.
        resendTimer = new SetWalletPassActivity.ResendTimer(90000, 1000);

        resendTimer.start();
        btnResendOtp.setAlpha(0.5f);
        btnResendOtp.setEnabled(false);

        // Sends the request built by OtpWalletSetPin, which carries neither the PIN nor the code.
        new ApiCaller<>().setOtpWalletPin(new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                progressDialog.dismiss();
                new BpSnackBar(SetWalletPassActivity.this).showBpSnackbarInformation(getString(R.string.otp_pass_send));

            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onFailed(ExceptionModel info, Object... args) {
                SekehUtils.showErrorDialog(SetWalletPassActivity.this, info, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();

            }
        }, new OtpWalletSetPin().request);
    }

    /**
     * Sends the PIN and the code together, wrapped in SetPin.request; errors show a dialog and
     * hide the progress dialog.
     */
    private void setWalletPin(SetPin pin) {
        new ApiCaller<>().setWalletPin(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel info, Object... args) {
                SekehUtils.showErrorDialog(SetWalletPassActivity.this, info, getSupportFragmentManager(), false, null);
                progressDialog.hide();

            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object response) {
                progressDialog.dismiss();
                // Records in preferences that a PIN is set, stored as the string "true".
                AppPreferences.setUserHasWalletPin(getApplicationContext(), "true");
                // Both snackbar actions finish the activity, so the screen closes through the
                // message rather than directly here.
                new BpSmartSnackBar(SetWalletPassActivity.this, this::finishFromFirstAction, this::finishFromSecondAction).show(getString(R.string.pass_changed), SnackMessageType.SUCCESS);
                // Cancelling stops further ticks and the onFinish call, so the countdown no longer
                // rewrites the button after success.
                if (resendTimer != null) {
                    try {
                        resendTimer.cancel();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            private void finishFromFirstAction() {
                SetWalletPassActivity.this.finish();
            }

            private void finishFromSecondAction() {
                SetWalletPassActivity.this.finish();
            }
        }, pin.request);
    }

    /**
     * An inner, non-static class, so its callbacks can update btnResendOtp and read resources of
     * the enclosing activity.
     */
    class ResendTimer extends CountDownTimer {
        long totalMillis;

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            totalMillis = millisInFuture;
        }

        @Override
        public void onFinish() {
            btnResendOtp.setText(getResources().getString(R.string.resendPin));
            btnResendOtp.setAlpha(1);
            btnResendOtp.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 75400 ms left gives 75 seconds, shown as "1:15" after the resend label;
            // integer division drops the partial second.
            int seconds = (int) (millisUntilFinished / 1000);
            btnResendOtp.setText(String.format("%s %s", getString(R.string.resendPin), String.format("%d:%02d", seconds / 60, seconds % 60)));
        }
    }

    @Override
    public void onSmsCodeReceived(String smsCode) {
        edtOtp.setText(smsCode);
    }
}
