/*
 * Collects a mobile number and a national code for a credit request and hands the work to a
 * presenter that implements ResultListener. Each click in onViewClicked calls one presenter
 * method. The presenter calls back into the ValidationView methods below to write field text, show
 * snackbars, the number-choice dialog and the loading dialog, or to start the OTP step. The phone
 * number can be filled from the saved number or from a contact, and the national code from the
 * stored profile. When the OTP screen returns RESULT_OK, this screen finishes with RESULT_OK too.
 */
package com.gallaren.sekeh.activities.credit.inputPersonalData;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.ResultListener;
import app.callback.ValidationView;
import app.charity.extras.RequestParams.ParamKey;
import app.ui.LoadingDialog;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.credit.otp.CreditOtpActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import com.gallaren.sekeh.model.credit.ValidationCommandParams;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class CreditInputPersonalDataActivity extends AppCompatActivity implements ValidationView {

    /**
     * Created in onCreate after the views are bound. Clicks and the contact-picker result both go
     * through it.
     */
    ResultListener presenter;
    /**
     * Shared loading dialog: showWait shows it when the presenter's request starts, and
     * dismissWait hides it when the request ends.
     */
    LoadingDialog waitDialog;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.main_title)
    TextView txtTitle;

    /**
     * Bound as optional, so it may be null when the layout has no such view.
     */
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;

    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;

    @BindView(R.id.btnPay)
    View btnPay;

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, as registerForActivityResult requires. Only RESULT_OK from the OTP screen is passed
     * on to this screen's caller and closes this screen; any other result leaves the user here
     * with the fields unchanged.
     */
    ActivityResultLauncher<Intent> otpLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(final ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });

    /**
     * Opens the system contact picker. The picked contact's Uri is turned into its phone numbers,
     * and the presenter then fills the field, offers a choice or warns that none was found.
     */
    ActivityResultLauncher<Void> contactPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickContact(),
            uri -> onContactPicked(uri));

    private void onContactPicked(Uri uri) {
        presenter.onListLoaded(SekehUtils.getContactPhoneNumbers(uri, getContentResolver()));
    }

    @Override
    public void showMessages(String... msg) {
        // Lists the numbers in a dialog. Tapping one closes the dialog and passes that exact
        // string to onPhoneChosen. The presenter calls this only with two or more contact numbers.
        new AlertDialog.Builder(this)
                .setItems(msg, (dlg, which) -> onPhoneChosen(msg, dlg, which)).create().show();
    }

    private void onPhoneChosen(String[] msg, DialogInterface dialog, int which) {
        // Reuses presenter.onError, which normalizes the number to the 09 form and writes it into
        // the phone field. The list itself shows the numbers exactly as they came from the
        // contact.
        presenter.onError(msg[which]);
    }

    @Override
    public void onValidated(ValidationCommandParams validationModel, CheckValidationResponse response) {
        // Passes the server response and the request that produced it, keyed by the ParamKey
        // constant names. Launching through otpLauncher makes the OTP result reach the callback
        // above.
        Intent intent = new Intent(this, CreditOtpActivity.class);
        intent.putExtra(ParamKey.VALIDATION_CHECK_RESPONSE.name(), response);
        intent.putExtra(ParamKey.VALIDATION_CHECK_REQUEST.name(), validationModel);
        otpLauncher.launch(intent);
    }

    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    public String getPhone() {
        return edtPhone.getText().toString();
    }

    @Override
    public void showError2(String errorMsg) {
        // Writes the given text into the national code field; the presenter uses it to fill in the
        // profile's national code.
        edtNationalCode.setText(errorMsg);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showWarning(String msg) {
        // Writes the given number into the phone field, then moves focus to the national code
        // field.
        edtPhone.setText(msg);
        edtNationalCode.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_input_personal_data);
        // Binding must come before setTitle below, because the overridden setTitle writes into
        // txtTitle, which stays null until bound.
        ButterKnife.bind(this);
        setTitle(getString(R.string.credit));
        waitDialog = new LoadingDialog(this);

        // Created last, once the views and waitDialog exist, because its callbacks write to both.
        presenter = new CreditInputPersonalDataPresenterImpl(this);
    }

    @OnClick({R.id.btn_back, R.id.btnPay, R.id.btnMyNumber, R.id.btnContacts,
            R.id.btn_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_profile:
                // Fills the national code from the stored user profile, or shows a warning if the
                // profile has none.
                presenter.onItemChosen(new AppStorage(this));
                break;
            case R.id.btnPay:
                // Reads both fields at click time. The presenter validates them and only then
                // sends the request.
                presenter.onPairResult(getPhone(), getNationalCode());
                break;
            case R.id.btnContacts:
                // Asks for READ_CONTACTS before opening the picker. If permission is denied, a
                // warning snackbar appears instead of the picker.
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.READ_CONTACTS)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                contactPickerLauncher.launch(null);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // Delays the warning snackbar by 500 ms with a Handler on the
                                // calling thread's looper.
                                new Handler().postDelayed(() -> showPermissionWarning(), 500);
                            }

                            private void showPermissionWarning() {
                                new BpSnackBar(CreditInputPersonalDataActivity.this)
                                        .showBpSnackbarWarning(
                                                getString(R.string.permission));
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                           PermissionToken token) {
                                // Continues the request without showing a rationale. Dexter waits
                                // for either continue or cancel on this token, so without this
                                // call the request would never be answered.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.btnMyNumber:
                // Uses the number saved in preferences. The presenter ignores an empty value, so
                // the field is left unchanged.
                presenter.onError(AppPreferences.getPhoneNumber(getApplicationContext()));
                break;
            default: break;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Shows the title in the layout's own title view rather than the action bar, so it only
        // works after ButterKnife.bind.
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel e, Runnable tryAgainRunnable) {
        // Delegates to SekehUtils with the support fragment manager. The presenter passes null for
        // the retry runnable.
        SekehUtils.showErrorDialog(this, e, getSupportFragmentManager(), false, tryAgainRunnable);
    }

    @Override
    public void showMsg(int msgId, SnackMessageType snackMessageType) {
        new BpSmartSnackBar(this).show(getString(msgId), snackMessageType);
    }

    @Override
    public void showMsg(String msg, SnackMessageType snackMessageType) {
        new BpSmartSnackBar(this).show(msg, snackMessageType);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }
}
