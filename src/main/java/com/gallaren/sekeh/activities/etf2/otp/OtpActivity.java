/*
 * Screen where the user enters a one-time code for a national code received from the previous
 * screen. The national code and title arrive as intent extras keyed by RequestParams.ParamKey
 * names. OtpPresenterImpl, built in onCreate, drives the screen: it verifies the code, requests a
 * new one, or fills the field from the clipboard. It also runs the countdown through
 * setResendTimerText. startTimer and showResendButton swap between the countdown text and the
 * resend button, so only one of them is visible at a time.
 */
package com.gallaren.sekeh.activities.etf2.otp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;

import otpcontract.OtpPresenter;
import otpcontract.OtpView;

public class OtpActivity extends AppCompatActivity implements OtpView {


    @BindView(R.id.edtOtp)
    EditText edtOtp;

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtResendOtpTimer)
    TextView txtResendOtpTimer;
    @BindView(R.id.btnResendOtp)
    Button btnResendOtp;
    /**
     * Package-private and set in onCreate; the wait callbacks assume onCreate has already run.
     */
    Dialog progressDialog;
    OtpPresenter presenter;

    @Override
    public void showResendButton() {
        // Called when the presenter's countdown ends, letting the user ask for a new code.
        btnResendOtp.setVisibility(View.VISIBLE);
        txtResendOtpTimer.setVisibility(View.GONE);
    }

    /**
     * Read from the intent on every call; null if the extra is absent, and passed to the presenter
     * unchanged.
     */
    public String getNationalCode() {
        return getIntent().getStringExtra(RequestParams.ParamKey.NATIONAL_CODE.name());
    }

    public String getOtp() {
        return edtOtp.getText().toString();
    }

    @Override
    public void setResendTimerText(String text) {
        txtResendOtpTimer.setText(text);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etf2_otp);
        // Must run before the presenter is built, because OtpPresenterImpl's constructor
        // immediately calls setTitle and startTimer on these views.
        ButterKnife.bind(this);
        String mTitle = getIntent().getStringExtra(RequestParams.ParamKey.TITLE.name());
        progressDialog = new LoadingDialog(this);
        presenter = new OtpPresenterImpl(this, mTitle);
    }


    @OnClick({R.id.btnResendOtp, R.id.btnPay, R.id.btn_back, R.id.imgPaste})
    public void onNextClicked(View v) {
        // Plain if/else chain on the clicked id; any other id does nothing.
        int i = v.getId();
        if (i == R.id.btnPay) {
            presenter.verifyOtp(getOtp(), getNationalCode());

        } else if (i == R.id.btn_back) {
            finish();

        } else if (i == R.id.btnResendOtp) {
            presenter.requestOtp(getNationalCode());

        } else if (i == R.id.imgPaste) {
            // Reading the clipboard and filtering digits happen in the presenter, and the result
            // comes back through setOtp.
            presenter.onPasteFromClipBoard(getApplicationContext());

        }
    }

    @Override
    public void setOtp(String otp) {
        // Replaces the whole field content rather than appending.
        edtOtp.setText(otp);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exModel, Runnable msg) {
        SekehUtils.showErrorDialog(OtpActivity.this, exModel, getSupportFragmentManager(), false, msg);
    }

    @Override
    public void showMsg(int resId, SnackMessageType snackMessageType) {
        new BpSmartSnackBar(this).show(getString(resId), snackMessageType);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void startActivity(final Class activity, final Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startTimer() {
        // Only toggles visibility; the countdown itself and its text updates run in the presenter.
        btnResendOtp.setVisibility(View.GONE);
        txtResendOtpTimer.setVisibility(View.VISIBLE);
    }


}
