/*
 * Runs the OTP step of a credit validation flow: the user types a code, ticks the terms radio and
 * taps pay, and the activity passes both to an OtpPresenter built in onCreate from three
 * serializable intent extras. The presenter drives the screen back through the OtpView callbacks,
 * switching between the resend button and the timer text, showing waits, messages and error
 * dialogs, and asking to open PaymentCardNumberActivity. Only when that payment screen returns
 * RESULT_OK does this activity destroy the presenter, report RESULT_OK to its caller and close.
 */
package com.gallaren.sekeh.activities.credit.otp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.credit.presenter.OtpPresenter;
import app.credit.presenter.OtpView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import com.gallaren.sekeh.model.credit.CreditOtpPresenterFactory;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.payment.CreditPaymentTransactionModel;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.transaction.TransactionType2;

import app.charity.extras.RequestParams;

import app.transaction.history.TransactionHistoryItem;

public class CreditOtpActivity extends androidx.appcompat.app.AppCompatActivity implements OtpView {

    @BindView(R.id.btnPay)
    View btnPay;
    @BindView(R.id.btnResendOtp)
    Button btnResendOtp;
    @BindView(R.id.edtOtp)
    EditText edtOtp;
    @BindView(R.id.radio_terms)
    AppCompatRadioButton rdTerms;
    @BindView(R.id.txtEnterOtp)
    TextView txtEnterOtp;
    @BindView(R.id.txtResendOtpTimer)
    TextView txtResendOtpTimer;
    @BindView(R.id.main_title)
    TextView txtTitle;
    /**
     * Assigned in onCreate, so every click handler and result callback assumes onCreate has
     * already run.
     */
    OtpPresenter presenter;

    /**
     * Registering in a field initializer runs during construction, which is early enough for
     * registerForActivityResult, since androidx requires registration before the activity reaches
     * STARTED.
     */
    androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher
            = registerForActivityResult(new StartActivityForResult(), result -> onPaymentResult(result));

    /**
     * Any code other than RESULT_OK, such as a cancelled payment, leaves this screen open with the
     * presenter alive, so the user can try again.
     */
    private void onPaymentResult(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            presenter.destroy();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setResultAndFinish(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showResendButton() {
        btnResendOtp.setVisibility(View.VISIBLE);
        txtResendOtpTimer.setVisibility(View.GONE);
    }

    /**
     * Returns the raw text with no trimming or digit check, and an empty string when nothing was
     * typed; the presenter does any validation.
     */
    public String getOtpCode() {
        return edtOtp.getText().toString();
    }

    /**
     * Created in onCreate; showWait and dismissWait depend on it existing.
     */
    LoadingDialog progressDialog;

    @Override
    public void showResendTimer(String text) {
        txtResendOtpTimer.setText(text);
    }

    @Override
    public void showPaymentResult(CreditPaymentTransactionModel model) {
        Intent intent = new Intent(CreditOtpActivity.this, PaymentCardNumberActivity.class);
        intent.putExtra("code", TransactionType2.VALIDATION_PAYMENT);
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), model);
        resultLauncher.launch(intent);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void showMobileNumber(String num) {
        // The phone number fills the placeholder in the enter_otp_sent_to_phone string resource.
        txtEnterOtp.setText(String.format(getString(R.string.enter_otp_sent_to_phone), num));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_otp);
        // Binding must come before setTitle, because the setTitle override writes to txtTitle,
        // which is null until bound.
        ButterKnife.bind(this);
        setTitle("اعتبارسنجی");
        progressDialog = new LoadingDialog(this);

        // The request extra is passed as a plain Serializable, while the response and transaction
        // extras are cast. A missing extra arrives as null; an extra of another type throws
        // ClassCastException here.
        presenter = CreditOtpPresenterFactory.getInstance(this,
                getIntent().getSerializableExtra(RequestParams.ParamKey.VALIDATION_CHECK_REQUEST.name()),
                (CheckValidationResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.VALIDATION_CHECK_RESPONSE.name()),
                (TransactionHistoryItem) getIntent().getSerializableExtra(RequestParams.ParamKey.TRANSACTION.name()));
    }

    /**
     * One handler for all three bound clicks, told apart by view id.
     */
    @OnClick({R.id.btnResendOtp, R.id.btnPay, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                // The terms state is read at the moment of the tap and passed along with the code,
                // so the presenter decides whether an unticked box blocks payment.
                presenter.submitOtp(getOtpCode(), rdTerms.isChecked());
                break;
            case R.id.btnResendOtp:
                // Resend reuses presenter.start2, so requesting a new code goes through the same
                // presenter entry point each time.
                presenter.start2();
                break;
            case R.id.btn_back:
                // The presenter is destroyed before finish, just as in onPaymentResult, so it
                // stops calling back into a closing activity.
                presenter.destroy();
                finish();
                break;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable function) {
        // The Runnable is handed to the shared error dialog helper together with the fragment
        // manager it needs to show the dialog.
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, function);
    }

    @Override
    public void showMsg(String msg, SnackMessageType uiMessageType) {
        new BpSmartSnackBar(this).show(msg, uiMessageType);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void startTimer() {
        btnResendOtp.setVisibility(View.GONE);
        txtResendOtpTimer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }
}
