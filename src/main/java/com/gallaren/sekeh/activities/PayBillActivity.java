/*
 * Lets the user pay a utility bill. onCreate shows BillPaymentFragment in the fram container, and
 * the two tab buttons swap between it and BillOtherFragment. The scan icon asks for camera
 * permission through Dexter and, once it is granted, starts a barcode scan whose result returns in
 * onActivityResult. A 26-character scan is split into a 13-character bill id and a 13-character
 * payment id and checked by validateBillInput. openPaymentCardActivity then derives the amount and
 * bill title, starts PaymentCardNumberActivity with them and finishes this screen.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.sekeh.activities.bill.BillPaymentFragment;
import com.gallaren.sekeh.fragments.BillOtherFragment;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.gallaren.sekeh.model.roham.BillInquiryResponse;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.validation.ValidationFailure;

import app.transaction.TransactionType2;

import app.charity.extras.RequestParams;

import com.google.zxing.integration.android.IntentIntegrator;

import java.io.Serializable;
import java.util.Objects;

import omrecorder.R;

public class PayBillActivity extends AppCompatActivity implements Serializable {

    /**
     * Static handles to the most recently created instance; both are set in onCreate and never
     * cleared in this class.
     */
    public static PayBillActivity instance;
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;
    @BindView(com.gallaren.eskeef.R.id.btn_back)
    ImageButton btnBack;
    @BindView(com.gallaren.eskeef.R.id.main_title)
    TextView mainTitle;
    @BindView(com.gallaren.eskeef.R.id.scanner)
    ImageView scanner;
    /**
     * Stays 0 until a tab is tapped, then becomes 1 for the other-bill tab and 2 for the
     * mobile-bill tab.
     */
    int selectedTab = 0;
    FrameLayout fragmentContainer = null;
    /**
     * Built at construction with this activity as its argument, before onCreate runs.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * cardNumber and inquiryResponse keep these defaults unless the launching intent carries a
     * CARD_NUMBER extra.
     */
    String cardNumber = "";
    BillInquiryResponse inquiryResponse = new BillInquiryResponse();
    /**
     * Read from the launching intent's "code" extra in onCreate and passed on unchanged as the
     * "code" extra of the payment intent.
     */
    TransactionType2 billType;
    Button mobileBillButton;
    Button otherBillButton;

    /**
     * Gives the Dexter listener in requestCameraPermission one entry point for starting the scan
     * after camera access is granted.
     */
    static void launchScannerFor(PayBillActivity context) {
        context.launchScanner();
    }

    /**
     * Sets up the zxing IntentIntegrator to open ScanActivity for any barcode format on camera 0
     * with no beep. initiateScan starts it for a result, which comes back to onActivityResult with
     * IntentIntegrator.REQUEST_CODE.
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
     * Runs three SekehUtils.validateCheckDigit checks in order: the bill id, then the payment id
     * with the TRUE flag, then the bill id joined to the payment id after removeLeadingZeros. A
     * failed bill id check shows error1 and a failure of either later check shows error3. It
     * returns TRUE without a warning only when all three checks pass.
     */
    private Boolean validateBillInput(String billId, String paymentId) {
        String message;
        if (SekehUtils.validateCheckDigit(billId, Boolean.FALSE)) {
            if (SekehUtils.validateCheckDigit(paymentId, Boolean.TRUE)
                    && SekehUtils.validateCheckDigit(billId + SekehUtils.removeLeadingZeros(paymentId), Boolean.FALSE)) {
                return Boolean.TRUE;
            }
            message = getString(com.gallaren.eskeef.R.string.activity_pay_bill_error3);
        } else {
            message = getString(com.gallaren.eskeef.R.string.activity_pay_bill_error1);
        }

        snackBar.showBpSnackbarWarning(message);
        return Boolean.FALSE;
    }

    /**
     * Builds a BillPaymentModel for a BILL_PAYMENT transaction and starts
     * PaymentCardNumberActivity with it. It then finishes, so this screen is no longer on the back
     * stack. A ValidationFailure raised inside is reported with the internet-error warning
     * instead.
     */
    private void openPaymentCardActivity(String billId, String paymentId) {
        try {
            SekehUtils.initialize(getApplicationContext());
            Intent intent = new Intent(PayBillActivity.this, PaymentCardNumberActivity.class);
            BillPaymentModel model = new BillPaymentModel();
            model.additionalData.trnsactionType = TransactionType2.BILL_PAYMENT.name();
            model.additionalData.name = getString(com.gallaren.eskeef.R.string.main_bill);

            model.request.commandParams.billId = billId;
            model.request.commandParams.paymentId = paymentId;
            // billCode normally has 26 characters: 13 of bill id followed by 13 of payment id, as
            // onActivityResult splits them.
            String billCode = billId + paymentId;
            String code = null;
            try {
                String billId2 = billCode.substring(0, 13);
                String paymentId2 = SekehUtils.removeLeadingZeros(billCode.substring(13));

                // The amount is taken from billCode positions 13 to 20, which are the first eight
                // characters of the payment id. A billCode shorter than 21 characters makes
                // substring throw, and control goes to the catch below.
                String amount = SekehUtils.removeLeadingZeros(billCode.substring(13, 21));

                // group the amount digits by thousands
                StringBuilder _amount = new StringBuilder(amount + "000");
                // Worked example: an amount of "12345" becomes "12345000", and inserting commas at
                // index 5 and then index 2 gives "12,345,000", with the loop stopping at i = 2.
                // That text goes through FormatUtils.removeCommas and Long.valueOf into the model.
                for (int i = _amount.length(); i > 3; i = i - 3) {
                    _amount.insert(i - 3, ",");
                }
                amount = _amount.toString();
                model.request.commandParams.amount = Long.valueOf(FormatUtils.removeCommas(amount));

                /** Set bill title ...*/
                switch (billCode.charAt(11)) {
                    // Character 11 of billCode is the second-to-last digit of the 13-character
                    // bill id. Digits 1 to 6, 8 and 9 each get their own title string, while 0, 7
                    // and any other character fall to the generic title.
                    case '1':
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_1);
                        break;
                    case '2':
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_2);
                        break;
                    case '3':
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_3);
                        break;
                    case '4':
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_4);
                        break;
                    case '5':
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_5);
                        break;
                    case '6':
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_6);
                        break;
                    case '8':
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_8);
                        break;
                    case '9':
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_9);
                        break;
                    default:
                        code = getString(com.gallaren.eskeef.R.string.activity_barcode_result_other);
                }
            } catch (Exception ex) {
                // Reached when billCode is too short for the substrings or the amount does not
                // parse as a number; the activity is finished and the barcode error warning is
                // shown.
                finish();
                snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.barcode_erorr));
            }
            // Extras passed to the payment screen: the full bill-plus-payment code, the incoming
            // bill type, the chosen title, and the model under the REQUESTDATA key.
            intent.putExtra("result", billId + paymentId);
            intent.putExtra("code", billType);
            intent.putExtra("billTitle", code);
            intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), model);
            startActivity(intent);
            finish();
        } catch (ValidationFailure validationFailure) {
            snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.internet_error));
        }
    }

    /**
     * Marks the other-bill tab as selected and swaps BillOtherFragment into the frame.
     */
    private void onOtherBillClick(View v) {
        selectedTab = 1;

        otherBillButton.setSelected(true);
        mobileBillButton.setSelected(false);
        showOtherBillFragment();
    }

    /**
     * Marks the mobile-bill tab and restores BillPaymentFragment, the same fragment onCreate shows
     * first. removeAllViews clears the container's current views before the replace is committed.
     */
    private void onMobileBillClick(View v) {
        selectedTab = 2;

        otherBillButton.setSelected(false);
        mobileBillButton.setSelected(true);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragmentContainer.removeAllViews();

        transaction.replace(com.gallaren.eskeef.R.id.fram, new BillPaymentFragment());

        transaction.commit();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onScanClick(View v) {
        requestCameraPermission();
    }

    /**
     * Opens the payment screen only when validateBillInput accepts the pair; on rejection,
     * validateBillInput has already shown the warning.
     */
    private void processBillCode(final String billId, final String paymentId) {
        if (validateBillInput(billId, paymentId)) {
            openPaymentCardActivity(billId, paymentId);
        }
    }

    /**
     * Asks for CAMERA through Dexter. A grant starts the scanner, and a denial shows the
     * camera-permission warning after a 500 ms delay. When a rationale would be due, the request
     * simply continues without showing one.
     */
    public void requestCameraPermission() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {

                    private void showCameraPermissionWarning() {
                        new BpSnackBar(PayBillActivity.this).showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.permission_camera));
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        new Handler().postDelayed(this::showCameraPermissionWarning, 500);
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        launchScannerFor(PayBillActivity.this);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Used by onOtherBillClick; replaces whatever fragment the fram container holds with a new
     * BillOtherFragment.
     */
    public void showOtherBillFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragmentContainer.removeAllViews();
        transaction.replace(com.gallaren.eskeef.R.id.fram, new BillOtherFragment());

        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on a successful result that carries IntentIntegrator.REQUEST_CODE; cancelled
        // scans and other request codes stop after the super call.
        super.onActivityResult(requestCode, resultCode, intent);
        // 49374 is the request code of the barcode scanner
        if (resultCode == Activity.RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            try {
                //getting the scan results
                Bundle extras = Objects.requireNonNull(intent.getExtras());
                String result = extras.getString("SCAN_RESULT");
                Log.e("hi", "result: " + result);
                if (result != null) {
                    // Only a 26-character result, such as a 13-digit bill id followed by a
                    // 13-digit payment id, is treated as a bill barcode. Any other length shows
                    // error4, and a null SCAN_RESULT is ignored without a message.
                    if (result.length() == 26) {
                        final String billId = result.substring(0, 13);
                        final String paymentId = result.substring(13);
                        try {
                            // SekehUtils is initialized before processing; a ValidationFailure
                            // from it shows the internet-error warning.
                            SekehUtils.initialize(getApplicationContext());
                            processBillCode(billId, paymentId);
                        } catch (ValidationFailure e) {
                            snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.internet_error));
                        }
                    } else {
                        snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.activity_pay_bill_error4));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind and the findViewById calls below,
        // because they look up views in it.
        setContentView(com.gallaren.eskeef.R.layout.activity_pay_bill);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        PayBillActivity.instance = this;
        // Fills scanner, btnBack and mainTitle through PayBillActivity_ViewBinding; mainTitle is
        // used a few lines down, so this call has to come first.
        ButterKnife.bind(this);
        this.mobileBillButton = findViewById(com.gallaren.eskeef.R.id.btn_mobile_bill);
        otherBillButton = findViewById(com.gallaren.eskeef.R.id.btn_other_bill);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, com.gallaren.eskeef.R.color.colorStatus));

        fragmentContainer = findViewById(com.gallaren.eskeef.R.id.fram);
        // The transaction begins here but is committed only after the intent extras are read; it
        // shows BillPaymentFragment as the default tab.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // This title is overwritten by payment_bill at the end of onCreate, so that later text is
        // the one shown.
        mainTitle.setText(getString(com.gallaren.eskeef.R.string.label_wallet));

        billType = (TransactionType2) getIntent().getSerializableExtra("code");
        try {
            // The card number and inquiry response are read only when a CARD_NUMBER extra exists.
            // A failure such as a bad cast of REQUESTDATA is swallowed and leaves inquiryResponse
            // at its default.
            if (this.getIntent().getStringExtra(RequestParams.ParamKey.CARD_NUMBER.toString()) != null) {
                this.cardNumber = this.getIntent().getStringExtra(RequestParams.ParamKey.CARD_NUMBER.toString());
                this.inquiryResponse = (BillInquiryResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
            }
        } catch (Exception ignored) {
        }

        fragmentContainer.removeAllViews();

        transaction.replace(com.gallaren.eskeef.R.id.fram, new BillPaymentFragment());

        transaction.commit();

        // Marks the mobile tab as selected to match the fragment just committed, while selectedTab
        // stays 0.
        mobileBillButton.setSelected(true);

        otherBillButton.setOnClickListener(this::onOtherBillClick);
        mobileBillButton.setOnClickListener(this::onMobileBillClick);
        currentActivity = this;
        btnBack.setOnClickListener(this::onBackClick);
        mainTitle.setText(getString(com.gallaren.eskeef.R.string.payment_bill));
        scanner.setOnClickListener(this::onScanClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
