/*
 * Hosts the screen for typing or scanning a taxi terminal code and acts as the view that the
 * presenter calls back. onCreate reads the terminal id, barcode type and title extras, joins type
 * and id into the single code the presenter splits again, and creates the presenter, which may
 * submit or open the scanner at once. The buttons lead to finish, to submit with the field's text,
 * or to a camera permission check before scanning. Scan results reach the presenter through
 * scanLauncher. One lazily created wait dialog is shared by showWait and dismissWait.
 */
package com.gallaren.sekeh.activities.barcode.sepid.taxi.manual;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.LoadingDialog;
import app.charity.extras.RequestParams;

import mvp.TerminalInputPresenter;
import mvp.TerminalInputView;

import com.gallaren.eskeef.R;

import com.google.zxing.integration.android.IntentIntegrator;

public class SepidTaxiManualTerminalInputActivity extends AppCompatActivity implements TerminalInputView {
    @BindView(R.id.edtTerminalId)
    EditText edtTerminalId;

    @BindView(R.id.main_title)
    TextView txtTitle;

    /**
     * Holds the request code set in openScanner so it can be handed back with the result.
     */
    private int scanRequestCode;
    private TerminalInputPresenter presenter;
    private Dialog waitDialog;


    /**
     * Registered when the field is initialised, because the Activity Result API requires
     * registration before the activity starts. Only RESULT_OK results are forwarded, so a
     * cancelled scan does nothing.
     */
    ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        presenter.onActivityResult(scanRequestCode, result.getData());
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gallaren.eskeef.R.layout.activity_sepid_taxi_manual_terminal_input);
        // Binding must come before the presenter is created, since its constructor writes to
        // txtTitle and edtTerminalId.
        ButterKnife.bind(this);

        String terminalIdParam = getIntent().getStringExtra(RequestParams.ParamKey.TERMINAL_ID.name());
        // Missing extras become "" so that concat never meets null. Type "AB" with id "123" gives
        // "AB123"; if both are missing, "" reaches the presenter and it opens the scanner.
        String terminalId = TextUtils.isEmpty(terminalIdParam) ? "" : terminalIdParam;
        getIntent().getStringExtra(RequestParams.ParamKey.CURRENCY.name());
        String barcodeTypeParam = getIntent().getStringExtra(RequestParams.ParamKey.BARCODE_TYPE.name());
        String barcodeType = TextUtils.isEmpty(barcodeTypeParam) ? "" : barcodeTypeParam;
        String titleParam = getIntent().getStringExtra(RequestParams.ParamKey.TITLE.getValue());

        // When there is no title extra, a built-in default title is used.
        presenter = new SepidTaxiManualPresenter(
                this,
                barcodeType.concat(terminalId),
                TextUtils.isEmpty(titleParam)
                        ? "\u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0631\u0627\u06cc\u0647 \u062a\u0627\u06a9\u0633\u06cc"
                        : titleParam
        );
    }

    @OnClick({R.id.btn_back, R.id.buttonNext, R.id.btnScanBarcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.gallaren.eskeef.R.id.btn_back:
                finish();
                break;
            case com.gallaren.eskeef.R.id.buttonNext:
                // Submits whatever is in the field, whether it was typed or filled from a scan.
                presenter.submit(getTerminalId());
                break;
            case com.gallaren.eskeef.R.id.btnScanBarcode:
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                presenter.startScan();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // The warning is posted 500 ms later instead of shown at once.
                                new Handler().postDelayed(() -> showCameraPermissionWarning(), 500);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing lets the system permission prompt appear again
                                // instead of stopping at the rationale.
                                token.continuePermissionRequest();
                            }
                        })
                        .check();
                break;
        }
    }

    private void showCameraPermissionWarning() {
        new BpSnackBar(this).showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.permission_camera));
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void setTerminalId(String terminalId) {
        edtTerminalId.setText(terminalId);
    }

    @Override
    public void openScanner() {
        // Scans every barcode format with ScanActivity, camera 0 and no beep.
        IntentIntegrator scanIntentBuilder = new IntentIntegrator(this);
        scanIntentBuilder.setCaptureActivity(ScanActivity.class);
        scanIntentBuilder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        scanIntentBuilder.setPrompt(getString(R.string.app_name));
        scanIntentBuilder.setCameraId(0);
        scanIntentBuilder.setBeepEnabled(false);
        // Passed back to the presenter together with the scan result
        scanRequestCode = IntentIntegrator.REQUEST_CODE;
        scanLauncher.launch(scanIntentBuilder.createScanIntent());
    }

    public String getTerminalId() {
        return edtTerminalId.getText().toString();
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retryAction) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retryAction);
    }

    @Override
    public void showMsg(int msg, SnackMessageType warn) {
        showMsg(getString(msg), warn);
    }

    @Override
    public void showMsg(String msg, SnackMessageType warn) {
        BpSmartSnackBar smartSnackBar = new BpSmartSnackBar(this);
        smartSnackBar.show(msg, warn);
    }

    @Override
    public void showWait() {
        // A single LoadingDialog is created on first use and reused for later requests.
        if (waitDialog == null) waitDialog = new LoadingDialog(this);
        waitDialog.show();

    }

    @Override
    public void startActivity(Class rideStartActivityClass, Bundle extra) {
        // The extras bundle is optional; with null, the target starts without extras.
        Intent intent = new Intent(this, rideStartActivityClass);
        if (extra != null) {
            intent.putExtras(extra);
        }
        startActivity(intent);
    }

    @Override
    public void dismissWait() {
        // Expects showWait to have created the dialog already; the presenter calls showWait from
        // the request's onStart.
        waitDialog.dismiss();
    }

}
