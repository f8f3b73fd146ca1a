/*
 * Runs a camera barcode scanner screen and turns a scanned code into the next step of the app. A
 * CaptureManager drives the scanner and is handed the activity's lifecycle calls. A SCAN_RESULT
 * arriving in onActivityResult with request code 0 is handled in one of two ways. An app-prefixed
 * code either opens ShoppingActivity or is returned to the caller, while a 26-character code is
 * split into a bill id and a payment id, validated and sent to BarcodeResult. onActivityResult
 * always ends by finishing the activity, and the torch icon follows the state that the scanner
 * view reports.
 */
package com.gallaren.sekeh.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.BillCommandParams;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.ui.AutoFocusWarningDialog;
import app.transaction.TransactionType2;
import app.charity.extras.RequestParams;

import java.util.Objects;

public class ScanActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager barcodeCapture;
    private DecoratedBarcodeView barcodeView;
    private ImageView flashIcon;
    /**
     * Mirrors the torch state and changes only in the TorchListener callbacks, so it reflects what
     * the scanner view reported rather than what was requested.
     */
    private boolean torchOn = false;
    BpSnackBar snackBar=new BpSnackBar(this);

    private boolean deviceHasFlash(){
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
    private void onBackClicked(View v){
        onBackPressed();
    }

    /**
     * Applies three check-digit tests in order and stops at the first failure, showing a warning:
     * the bill id alone, then the payment id with the second flag true, then the bill id followed
     * by the payment id with its leading zeros removed. For example, bill id 1234 and payment id
     * 0056 are checked as 123456 in the last step. The method returns true only when all three
     * tests pass.
     */
    private Boolean validateBillInput(String billNumber, String billPayId) {
        if (!SekehUtils.validateCheckDigit(billNumber, false)) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error1));
            return false;
        }
        if (!SekehUtils.validateCheckDigit(billPayId, true)) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error3));
            return false;
        }
        String fullBillNumber = billNumber + SekehUtils.removeLeadingZeros(billPayId);
        if (!SekehUtils.validateCheckDigit(fullBillNumber, false)) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error3));
            return false;
        }
        return true;
    }

    private void handleBillCode(String billNumber, String billPayId) {
        if (validateBillInput(billNumber, billPayId)) {
            startBillPayment(billNumber, billPayId);
        }
    }

    /**
     * Packs the ids into a BillPaymentModel marked as a bill payment and passes it under the
     * request-data key. The plain concatenation of both ids goes in the result extra, and the code
     * extra is set to 4.
     */
    private void startBillPayment(String billNumber, String billPayId) {
        Intent intent = new Intent(ScanActivity.this, BarcodeResult.class);
        BillPaymentModel billPaymentModel = new BillPaymentModel();
        billPaymentModel.additionalData.trnsactionType = TransactionType2.BILL_PAYMENT.name();
        billPaymentModel.additionalData.name = getString(R.string.main_bill);
        BillCommandParams commandParams = billPaymentModel.request.commandParams;
        commandParams.billId = billNumber;
        commandParams.paymentId = billPayId;

        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), billPaymentModel);
        intent.putExtra("result", billNumber + billPayId);
        intent.putExtra("code", 4);
        startActivity(intent);
    }

    /**
     * Called by the scanner view once the torch is actually on, so the icon and the flag change
     * together.
     */
    @Override
    public void onTorchOn() {
        flashIcon.setImageResource(R.drawable.skh_flash_on_w);
        torchOn = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            if (resultCode == RESULT_OK) {
                if (requestCode == 0) {
                    Bundle bundle = Objects.requireNonNull(data.getExtras());
                    String value = bundle.getString("SCAN_RESULT");
                    if (value != null) {
                        // App codes must have the prefix and also pass isValidAppCode. The
                        // launching intent's code extra, defaulting to 0, then decides between
                        // opening ShoppingActivity with code 6 and handing the scan data back to
                        // the caller through setResult.
                        if (value.startsWith("eskeef") && SekehUtils.isValidAppCode(value)) {

                            int num = getIntent().getIntExtra("code", 0);

                            if (num == 0) {

                                Intent intent = new Intent(ScanActivity.this, ShoppingActivity.class);

                                intent.putExtra("code", 6);
                                intent.putExtra("result", value);
                                startActivity(intent);

                            } else {
                                setResult(RESULT_OK, data);
                                finish();
                            }

                        } else if (value.length() == 26) {
                            // A 26-character value is split into two 13-character halves: indexes
                            // 0 to 12 become the bill id and indexes 13 to 25 become the payment
                            // id.
                            String billId = value.substring(0, 13);
                            String paymentId = value.substring(13);
                            handleBillCode(billId, paymentId);

                        } else {
                            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error4));
                        }
                    }
                }
            }
            // Reached on every path that does not throw, including after BarcodeResult or
            // ShoppingActivity has been started, so the scanner screen does not stay open after a
            // result.
            finish();
        } catch (Exception e) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error2));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly instead of using the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scanner);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setTorchListener(this);
        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(this::onBackClicked);
        flashIcon = findViewById(R.id.switch_flashlight);

        // Hides the torch icon on devices that report no camera flash.
        if (!deviceHasFlash()) {
            flashIcon.setVisibility(View.GONE);
        }

        // read parameters from the intent used to launch the activity.
        barcodeCapture = new CaptureManager(this, barcodeView);
        // initializeFromIntent reads the scanner options from the launch intent and any saved
        // state, and decode then starts scanning.
        barcodeCapture.initializeFromIntent(getIntent(), savedInstanceState);
        barcodeCapture.decode();

        PackageManager pm = getPackageManager();
        // Without autofocus the scanner still starts, and a warning dialog is shown over it.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            AutoFocusWarningDialog autoFocusWarningDialog =
                    new AutoFocusWarningDialog(ScanActivity.this, ScanActivity.this);
            autoFocusWarningDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CaptureManager is given each lifecycle event, here and in onResume, onPause and
        // onSaveInstanceState, so it can open, pause and release the camera in step with the
        // activity.
        barcodeCapture.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        barcodeCapture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeCapture.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        barcodeCapture.onSaveInstanceState(outState);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key event first, and keys it does not handle fall through to
        // the default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Requests the opposite of the last reported torch state. The flag changes only when the
     * listener callback fires, not here.
     */
    public void switchFlashlight(View view) {

        if (!torchOn) {
            barcodeView.setTorchOn();
        } else {
            barcodeView.setTorchOff();
        }
    }

    @Override
    public void onTorchOff() {
        flashIcon.setImageResource(R.drawable.skh_flash_off_w);
        torchOn = false;
    }

}
