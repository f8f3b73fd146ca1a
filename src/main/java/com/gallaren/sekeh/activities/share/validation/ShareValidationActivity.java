/*
 * Shows the screen where the user enters a verification code for a share sale request and can ask
 * for the code to be resent. onCreate reads the national code and an initial message from the
 * launching intent and builds a ShareValidationPresenterImpl, which sets the title and message at
 * once. Button taps go to that presenter through the ResultListener methods, and the presenter
 * answers through BillHistoryView. startTimer disables the resend button for ninety seconds while
 * ValidationCountDownTimer writes the remaining time into the button's label, and onDestroy
 * cancels any running timer.
 */
package com.gallaren.sekeh.activities.share.validation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.billhistory.contract.BillHistoryView;
import app.billhistory.contract.ResultListener;

import app.charity.extras.RequestParams;

import base.ActivityCleaner;

public class ShareValidationActivity extends AppCompatActivity implements BillHistoryView {

    /**
     * Read once from the intent and passed unchanged to both presenter calls; it is null if the
     * extra is absent.
     */
    String nationalCode;

    @BindView(R.id.edit_validation_code)
    EditText edtValidationCode;
    @BindView(R.id.btn_resend)
    AppCompatTextView btnResend;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.text_message)
    TextView txtMessage;

    Dialog progressDialog;
    ResultListener presenter;

    /**
     * Null until startTimer first runs; only one timer is kept, and each new one replaces the old.
     */
    ValidationCountDownTimer countDownTimer;

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_validation);
        ButterKnife.bind(this);

        // Extras are keyed by the enum constant names, so the launching screen must use
        // RequestParams.ParamKey names as well.
        nationalCode = getIntent().getStringExtra(RequestParams.ParamKey.NATIONAL_CODE.name());
        String message = getIntent().getStringExtra(RequestParams.ParamKey.MESSAGE.name());

        progressDialog = new LoadingDialog(this);
        // Must come after ButterKnife.bind, because the presenter constructor calls setTitle and
        // showText on this view right away.
        presenter = new ShareValidationPresenterImpl(this, message);
    }


    @Override
    protected void onDestroy() {
        ActivityCleaner.dispose();
        super.onDestroy();
        // Stops further ticks from writing to the resend button after the activity is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @OnClick({R.id.btn_resend, R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_resend:
                // Resend calls the presenter's onError with the same national code; the code field
                // is not read here.
                presenter.onError(nationalCode);
                break;
            case R.id.btn_next:
                // Both values are passed on unchecked, and the presenter validates them.
                presenter.onResult(nationalCode, edtValidationCode.getText().toString());
                break;
        }
    }


    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, @Nullable Runnable onDismiss) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, onDismiss);
    }

    @Override
    public void showMsg(int msg, SnackMessageType messageType) {
        showMsg(getString(msg), messageType);
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(msg, messageType);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startTimer() {
        // Cancels any earlier timer first, so repeated resends never leave two timers writing to
        // the button.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // 90 * 1000 ms in total with a 1000 ms interval, so the label counts down from about 1:30.
        countDownTimer = new ValidationCountDownTimer(90 * 1000, 1000);
        countDownTimer.start();
        // Half opacity together with the disabled state marks the button as unavailable until
        // onFinish restores both.
        btnResend.setAlpha(.5f);
        btnResend.setEnabled(false);
    }

    @Override
    public void showText(String message) {
        txtMessage.setText(message);
    }


    /**
     * An inner, non-static class, so it reaches btnResend and the resources of the enclosing
     * activity directly.
     */
    class ValidationCountDownTimer extends CountDownTimer {
        long millisInFuture;

        public ValidationCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onFinish() {
            // Resets the label to the plain resend text, which drops the countdown suffix that
            // onTick added.
            btnResend.setText(getResources().getString(R.string.resend));
            btnResend.setAlpha(1f);
            btnResend.setEnabled(true);
            countDownTimer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 89 500 ms gives 89 seconds.
            int seconds = (int) (millisUntilFinished / 1000);
            // Minutes are unpadded and seconds are padded to two digits, so 89 s shows as "1:29"
            // and 65 s as "1:05" after the resend label and a space.
            btnResend.setText(String.format("%s %s", getString(R.string.resend), String.format("%d:%02d", seconds / 60, seconds % 60)));
        }
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Implicit intent with only an action and a MIME type; its result returns under
        // requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
