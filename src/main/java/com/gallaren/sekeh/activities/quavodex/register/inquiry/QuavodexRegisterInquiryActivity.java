/*
 * Collects a cheque number, a national code and a bank value filled in by the presenter, then
 * hands them with the stored public key to ChequePresenter for submission. The presenter drives
 * the screen back through the ChequeScreen callbacks: the wait dialog, messages, errors, bottom
 * sheets and launches of other activities. Every launch that expects a result goes through the one
 * resultLauncher. That covers the barcode scanner, activities started by the presenter, and system
 * pickers chosen by action and type. requestCode records which request was sent last, so the
 * presenter can tell the results apart.
 */
package com.gallaren.sekeh.activities.quavodex.register.inquiry;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.dao.AppDatabaseHolder;
import app.ui.LoadingDialog;
import app.cheque.ChequePresenter;
import app.cheque.ChequeScreen;
import app.cheque.ChequeView;

import com.google.zxing.integration.android.IntentIntegrator;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
@Deprecated
public class QuavodexRegisterInquiryActivity extends AppCompatActivity implements ChequeScreen {

    @BindView(R.id.edit_cheque_number)
    EditText edtChequeNumber;
    @BindView(R.id.edit_national_code)
    EditText edtNationalCode;
    @BindView(R.id.edit_select_bank)
    TextView txtBankName;
    @BindView(R.id.main_title)
    TextView txtTitle;

    private ChequeView presenter;

    /**
     * Only one request is tracked: each launch overwrites it, so a result is always reported under
     * the code of the most recent launch.
     */
    private int requestCode;

    private Dialog waitDialog;
    /**
     * Registered as a field initializer, which runs before onCreate and so meets the rule that
     * registration happens before the activity is started. Results other than RESULT_OK, such as a
     * cancelled scan, never reach the presenter.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        presenter.onActivityResult(requestCode, result.getData());
                    }
                }
            });

    @Override
    public void dismissWait() {
        // waitDialog is created in onCreate, so this relies on being called after it.
        waitDialog.dismiss();
    }

    @Override
    public void setCardNumber(String cardNumber) {
        edtChequeNumber.setText(cardNumber);
    }

    @Override
    public void startActivityForResult2(Class aClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Set before launching so that the callback sees the matching code.
        this.requestCode = requestCode;
        resultLauncher.launch(intent);

    }

    @Override
    public void setMaskedPan(String ibanNumber) {
        // Existing dashes are stripped before regrouping, so a value that arrives already dashed
        // is not dashed twice. btnNext strips the dashes again before sending the value.
        txtBankName.setText(FormatUtils.insertDashEvery5(FormatUtils.removePatterns(ibanNumber, "-")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_register_inquiry);
        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);
        presenter = new ChequePresenter(
                this,
                getIntent().getStringExtra("pan"),
                getIntent().getStringExtra("title"),
                AppDatabaseHolder.getDatabase().cardDao(),
                (GetMenusModel.Menu) getIntent().getSerializableExtra("menu")
        );
    }

    @OnClick({R.id.btnNext, R.id.btn_back, R.id.buttonCards, R.id.edit_select_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                String chequeNumber = edtChequeNumber.getText().toString();
                String nationalCode = edtNationalCode.getText().toString();
                String bankCode = FormatUtils.removePatterns(txtBankName.getText().toString(), "-");

                // The key is read from preferences on every submit rather than cached.
                String publicKey = AppPreferences.getPublicKey(getApplicationContext());
                presenter.submitCheque(bankCode, chequeNumber, nationalCode, publicKey);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonCards:
                // The scanner goes through resultLauncher, so its result reaches the presenter
                // under IntentIntegrator.REQUEST_CODE.
                IntentIntegrator builder = new IntentIntegrator(this);
                // Scans through ScanActivity with every barcode format, the first camera and no
                // beep.
                builder.setCaptureActivity(ScanActivity.class);
                builder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                builder.setPrompt(getString(omrecorder.R.string.app_name));
                builder.setCameraId(0);
                builder.setBeepEnabled(false);
                requestCode = IntentIntegrator.REQUEST_CODE;
                resultLauncher.launch(builder.createScanIntent());
                break;
            case R.id.edit_select_bank:
                presenter.openCardPicker();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable dismissListener) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, dismissListener);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showWait() {
        // Recreated here if missing, so showWait works even if waitDialog was never set.
        if (waitDialog == null) waitDialog = new LoadingDialog(this);
        waitDialog.show();
    }

    @Override
    public void startActivity(Class aClass, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment sheet) {
        sheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the text overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        this.requestCode = requestCode;
        resultLauncher.launch(new Intent(action).setType(type));
    }
}
