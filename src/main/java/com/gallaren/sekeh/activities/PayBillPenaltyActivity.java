/*
 * Lets the user pay a CAR_BILL_PAYMENT bill either by typing the bill and payment ids or by
 * scanning a barcode. Typed input is checked for presence and length, left-padded with zeros to 13
 * characters and checked by validateBillId. openPaymentCardActivity then derives the amount and
 * starts PaymentCardNumberActivity with a receipt. A scan needs camera permission through Dexter
 * and returns to onActivityResult, where ScanDispatcher routes the text to onScanSuccess or
 * onScanError. LeadingZeroWatcher trims each field as it is edited.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.validation.NonEmptyValidator;
import app.validation.LengthValidator;
import app.validation.ValidationException;
import app.validation.ValidationFailure;

import app.transaction.TransactionType2;

import app.charity.extras.RequestParams;

import app.scan.ScanDispatcher;
import app.scan.ScanRouter;

import bills.BillPaymentReceipt;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Objects;

import omrecorder.R;

public class PayBillPenaltyActivity extends AppCompatActivity {
    /**
     * Static handle to the most recently created instance; it is set in onCreate and not cleared
     * in this class.
     */
    public static Activity currentActivity;
    @BindView(com.gallaren.eskeef.R.id.btn_back)
    ImageButton buttonClose;
    @BindView(com.gallaren.eskeef.R.id.main_title)
    TextView textViewTitle;
    @BindView(com.gallaren.eskeef.R.id.pay_bill_info)
    TextView pay_bill_info;
    private EditText billIdInput;
    private EditText paymentIdInput;
    /**
     * Read from the launching intent's "code" extra in onCreate, while the payment intent always
     * sends CAR_BILL_PAYMENT.
     */
    private TransactionType2 billType;
    BpSnackBar snackBar = new BpSnackBar(this);

    /**
     * Same zxing setup as the bill screen (ScanActivity, all formats, camera 0, no beep); the
     * result returns to onActivityResult.
     */
    private void launchScanner() {
        IntentIntegrator builder = new IntentIntegrator(this);
        builder.setCaptureActivity(ScanActivity.class);
        builder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        builder.setPrompt(getString(R.string.app_name));
        builder.setCameraId(0);
        builder.setBeepEnabled(false);
        builder.initiateScan();
    }

    /**
     * Entry point the Dexter listener calls after camera access is granted.
     */
    static void launchScannerFor(PayBillPenaltyActivity context) {
        context.launchScanner();
    }

    /**
     * With the 13-character padded id, length - 2 is index 11, the same digit PayBillActivity uses
     * to pick a bill title. For example, "0000000123496" has '9' at index 11 and passes, while any
     * other digit there shows error1.
     */
    private Boolean validateBillId(final String billId, String pin) {
        // only bills whose type digit is 9 are accepted here
        String carNO = String.valueOf(billId.charAt(billId.length() - 2));
        if (carNO.equals("9")) {
            pin = SekehUtils.removeLeadingZeros(pin);
            return Boolean.TRUE;
        } else {
            snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.activity_pay_bill_error1));
            return Boolean.FALSE;
        }
    }

    /**
     * Prefixes zeros until the string has 13 characters, so "123456" becomes "0000000123456". A
     * string of 13 or more characters gives a zero or negative count and is returned unchanged.
     */
    private String padLeadingZeros(String str) {
        int totlaSize = 13 - str.length();
        StringBuilder strBuilder = new StringBuilder(str);
        for (int i = 0; i < totlaSize; i++) {
            strBuilder.insert(0, "0");
        }
        return strBuilder.toString();
    }

    /**
     * Stops at the first failing rule: both fields must be non-empty, then each must have a length
     * from 6 to 13, and the failing validator's message is shown. Only values that pass are padded
     * to 13 characters and passed to submitCode.
     */
    private void validateAndSubmit() {

        try {
            new NonEmptyValidator(getString(com.gallaren.eskeef.R.string.activity_pay_bill_info)).validate(billIdInput.getText().toString());
            new NonEmptyValidator(getString(com.gallaren.eskeef.R.string.activity_pay_bill_info)).validate(paymentIdInput.getText().toString());
            new LengthValidator(getString(com.gallaren.eskeef.R.string.activity_pay_bill_error1)).setLengthRange(6, 13).validate(billIdInput.getText().toString());
            new LengthValidator(getString(com.gallaren.eskeef.R.string.activity_pay_bill_error3)).setLengthRange(6, 13).validate(paymentIdInput.getText().toString());
        } catch (ValidationException e) {
            new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
            return;
        }
        submitCode(padLeadingZeros(billIdInput.getText().toString()), padLeadingZeros(paymentIdInput.getText().toString()));
    }

    /**
     * The amount comes from billCode characters 13 to 20, the first eight of the padded payment
     * id, and is grouped as on the bill screen. For example, "00012345" after removeLeadingZeros
     * gives "12345", which becomes "12,345,000" and is parsed after FormatUtils.removeCommas.
     */
    private void openPaymentCardActivity(String billId, String paymentId) {

        try {
            SekehUtils.initialize(getApplicationContext());
            Intent intent = new Intent(PayBillPenaltyActivity.this, PaymentCardNumberActivity.class);
            String billCode = billId + paymentId;
            String amount = null;
            try {
                String billId2 = billCode.substring(0, 13);
                String paymentId2 = SekehUtils.removeLeadingZeros(billCode.substring(13));
                // group the amount digits by thousands
                StringBuilder _amount = new StringBuilder(SekehUtils.removeLeadingZeros(billCode.substring(13, 21)) + "000");
                for (int i = _amount.length(); i > 3; i = i - 3) {
                    _amount.insert(i - 3, ",");
                }
                amount = _amount.toString();
            } catch (Exception ex) {
                finish();
                snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.barcode_erorr));
            }

            // The receipt carries the padded ids, the parsed amount, and AdditionalData holding
            // the CAR_BILL_PAYMENT type and a fixed name. It is sent under the REQUESTDATA key
            // with an empty title, and the activity finishes after starting the payment screen.
            BillPaymentReceipt billPaymentReceipt = new BillPaymentReceipt.ReceiptBuilder()
                    .setBillId(billId)
                    .setPaymentId(paymentId)
                    .setAmount(Long.valueOf(FormatUtils.removeCommas(Objects.requireNonNull(amount))))
                    .setAdditionalData(
                            new AdditionalData.Builder().setTransactionType(TransactionType2.CAR_BILL_PAYMENT.name()).setName("پرداخت خلافی خودرو").build()
                    )
                    .build();

            intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), billPaymentReceipt);
            intent.putExtra("billTitle", "");
            intent.putExtra("result", billId + paymentId);
            intent.putExtra("code", TransactionType2.CAR_BILL_PAYMENT);
            startActivity(intent);
            finish();

        } catch (ValidationFailure validationFailure) {
            // A ValidationFailure raised in the block shows the internet-error warning and leaves
            // this screen open.
            snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.internet_error));
        }
    }

    /**
     * Splits the raw scan text at index 13 into bill id and payment id and passes them to
     * SekehUtils.startBillPayment, with null as the last argument.
     */
    private void onScanSuccess(String result, String[] values) {
        String billId = result.substring(0, 13);
        String paymentId = result.substring(13);
        SekehUtils.startBillPayment(PayBillPenaltyActivity.this, billId, paymentId, null);
    }

    /**
     * Shows the first element of parts as the warning, or error4 when parts is null.
     */
    private void onScanError(String[] parts) {
        if (parts != null)
            snackBar.showBpSnackbarWarning(parts[0]);
        else
            snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.activity_pay_bill_error4));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Operator precedence reads the condition as (an event exists and its key is ENTER) or (the
     * action is DONE), so either one submits. Returning false leaves the event unconsumed, so the
     * editor's default action still runs.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            validateAndSubmit();
        }
        return false;
    }

    private void onNextClick(View v) {
        validateAndSubmit();
    }

    /**
     * Makes a tap on the info text act as a tap on the scan button, which leads to
     * onScanButtonClick and the permission request.
     */
    private static void triggerClick(ImageButton btnScanBarcode, View clicked) {
        btnScanBarcode.callOnClick();
    }

    private void onScanButtonClick(View v) {
        requestCameraPermission();
    }

    /**
     * Only a bill id accepted by validateBillId reaches openPaymentCardActivity.
     */
    private void submitCode(String billId, String paymentId) {
        if (validateBillId(billId, paymentId))
            openPaymentCardActivity(billId, paymentId);
    }

    /**
     * A grant starts the scanner, and a denial shows the camera warning after 500 ms. When a
     * rationale would be due, it is skipped by continuing the request.
     */
    public void requestCameraPermission() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {

                    private void showCameraPermissionWarning() {
                        new BpSnackBar(PayBillPenaltyActivity.this).showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.permission_camera));
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        new Handler().postDelayed(this::showCameraPermissionWarning, 500);
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        launchScannerFor(PayBillPenaltyActivity.this);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 49374 is the request code of the barcode scanner
        if (resultCode == Activity.RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            try {
                // The text is read from the SCAN_RESULT key of RequestParams; a null intent throws
                // here, and the empty catch swallows it.
                String result = Objects.requireNonNull(intent).getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());
                // The router is built with a comma delimiter and field index 1. Its delimited
                // handler passes the original text to onScanSuccess, and its short handler sends
                // the parts to onScanError.
                new ScanDispatcher().withRouter(
                        new ScanRouter.ScanRouterBuilder()
                                .withDelimiter(",")
                                .withFieldIndex(1)
                                .withDelimitedHandler(values -> onScanSuccess(result, values))
                                .withShortHandler(this::onScanError)
                                .build()
                ).dispatch(result);
            } catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gallaren.eskeef.R.layout.activity_bill_penaity_pay);
        // Runs right after setContentView, so buttonClose, textViewTitle and pay_bill_info exist
        // before their listeners are attached below.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, com.gallaren.eskeef.R.color.colorStatus));
        currentActivity = this;
        billType = (TransactionType2) getIntent().getSerializableExtra("code");
        billIdInput = (EditText) findViewById(com.gallaren.eskeef.R.id.bill_btn);
        paymentIdInput = (EditText) findViewById(com.gallaren.eskeef.R.id.payment_btn);
        final RelativeLayout btnBillPayment = findViewById(com.gallaren.eskeef.R.id.buttonNext);
        final ImageButton btnScanBarcode = findViewById(com.gallaren.eskeef.R.id.btnScanBarcode);
        btnScanBarcode.setVisibility(View.VISIBLE);
        //region funcs
        buttonClose.setOnClickListener(this::onBackClick);
        textViewTitle.setText(getString((com.gallaren.eskeef.R.string.activity_pay_penalty_bill_title)));
        paymentIdInput.setOnEditorActionListener(this::onEditorAction);
        btnBillPayment.setOnClickListener(this::onNextClick);
        btnScanBarcode.setOnClickListener(this::onScanButtonClick);
        pay_bill_info.setOnClickListener((clicked) -> triggerClick(btnScanBarcode, clicked));
        // Each field gets its own watcher instance, so each has its own updating flag.
        billIdInput.addTextChangedListener(new LeadingZeroWatcher(billIdInput));
        paymentIdInput.addTextChangedListener(new LeadingZeroWatcher(paymentIdInput));
        //endregion

        billIdInput.setText("");
        // Both fields start empty; the watchers are already attached, and they leave an empty
        // value as it is.
        paymentIdInput.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // removes a leading zero from the watched input
    class LeadingZeroWatcher implements TextWatcher {
        EditText editText;
        /**
         * Set while afterTextChanged rewrites the field, because setText fires afterTextChanged
         * again; the nested call sees the flag and does nothing.
         */
        boolean updating = false;

        public LeadingZeroWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public synchronized void afterTextChanged(Editable editable) {
            if (!updating) {
                updating = true;
                String value = editText.getText().toString();
                if (value.length() != 0) {
                    // Only one zero is dropped per edit: pasting "007" leaves "07", because the
                    // nested call triggered by setText is skipped.
                    if (value.charAt(0) == '0') {
                        editText.setText(value.subSequence(1, value.length()));
                    }
                }
                updating = false;
            }
        }
    }
}
