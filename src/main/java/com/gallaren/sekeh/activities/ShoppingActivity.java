/*
 * Lets the user enter a merchant id and an amount, by hand, from intent extras or from a scanned
 * QR code, then asks the server about the merchant and, on success, opens
 * PaymentCardNumberActivity with a DirectPayment request. Scanned text goes through
 * qrResultHandler, whose router picks a handler that fills the name field, parses a payment link
 * or forwards to the QR payment flow. requestMerchantInquiry is the one place that calls the
 * server; its success callback checks both fields and then calls openPaymentCardNumber. A single
 * launcher serves both the scanner and the payment screen, and the requestCode field, set before
 * each launch, tells the shared result callback which one returned.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.Reloadable;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.inquiry.MerchantInquiry;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.DirectPayment;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.Logger;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callback3.RequestCallback;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.charity.extras.RequestParams;
import app.main.UriCallback;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import com.google.zxing.integration.android.IntentIntegrator;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

/**
 * Implements Reloadable so that reload() opens the camera scanner; the same reload() is also
 * attached to the orgListSelect button.
 */
public class ShoppingActivity extends DisposableActivity implements Reloadable {
    /**
     * Built in onCreate; it must exist before any dispatch, including the QR_PAYMENT dispatch at
     * the end of onCreate and results from the scanner.
     */
    ScanDispatcher qrResultHandler;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Holds the code of the last screen launched through scanLauncher:
     * IntentIntegrator.REQUEST_CODE from reload() or 2101 from openPaymentCardNumber. It is read
     * only in the launcher callback, so it must be set before each launch.
     */
    private int requestCode;
    /**
     * Set once the inquiry has been started from onResume, so later resumes do not repeat it.
     */
    private boolean hashInquiryDone;
    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.name_btn)
    EditText btnName;
    @BindView(R.id.amount_btn)
    EditText btnAmount;
    @BindView(R.id.btn_Orgs)
    ImageButton orgListSelect;
    @BindView(R.id.pay)
    RelativeLayout buttonNext;
    /**
     * Looked up with findViewById in onCreate rather than bound, and shown only while the amount
     * field has focus.
     */
    TextView currencyLabel;
    /**
     * Every callback is empty, so adding it to btnName leaves the text and its handling unchanged.
     */
    TextWatcher emptyTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    TransactionType2 paymentType;
    /**
     * Registered in a field initializer so that registration happens during construction, before
     * the activity starts, as the Activity Result API requires. One callback handles both launches
     * and branches on requestCode.
     */
    ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            try {
                // -1 is Activity.RESULT_OK, so a cancelled scan or a cancelled payment screen is
                // ignored.
                if (result.getResultCode() != -1) {
                    return;
                }
                switch (getRequestCode(ShoppingActivity.this)) {
                    // returned from the QR scanner
                    case IntentIntegrator.REQUEST_CODE:

                        // A null result intent or missing extras throws here and lands in the
                        // catch, which shows a generic warning; the same catch also covers
                        // exceptions from the dispatched handler, such as handleUri rejecting a
                        // link or a split array that is too short.
                        Bundle extras = result.getData().getExtras();
                        Objects.requireNonNull(extras);
                        String scanResult = extras.getString("SCAN_RESULT");
                        Logger.debugLog("hi", "result: " + scanResult);
                        qrResultHandler.dispatch(scanResult);
                        break;
                    // returned from the payment screen
                    case 2101:
                        // Reached after openPaymentCardNumber set requestCode to 2101 and the
                        // payment screen returned RESULT_OK; this activity then closes.
                        finish();
                        break;
                }

            } catch (Exception e) {
                snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error2));
            }
        }
    });
    /**
     * Static reference to the most recently created instance, set in onCreate; no shown method
     * clears it.
     */
    public static Activity activeInstance;

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * The dialog title is a fixed prefix followed by the current header text, which onCreate sets
     * to R.string.main_pay.
     */
    private void onFaqClicked(View v) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setDialogTitle("راهنمای " + textViewTitle.getText());
        messageDialog.setMessage(getString(R.string.guide_payment));
        messageDialog.showSnackBar();
    }

    /**
     * Payment-link handler for the router: parses the first field as a Uri and passes it to
     * handleUri through a UriCallback lambda that is invoked at once. A non-payment link makes
     * handleUri throw IllegalStateException, which the scanner callback's catch turns into a
     * warning.
     */
    private void handleUriResult(String[] data) {
        ((UriCallback) (uri) -> ShoppingActivity.this.handleUri(uri)).onUriReceived(Uri.parse(data[0]));
    }


    /**
     * Short-input handler: shows the first field as the warning when the router passes data, and a
     * generic error string when it passes null.
     */
    private void showScanError(String[] data) {
        if (data != null) {
            String message = data[0];
            this.snackBar.showBpSnackbarWarning(message);
        } else {
            this.snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error4));
        }
    }

    private void onNextClicked(View v) {
        requestMerchantInquiry();
    }

    /**
     * Starts the inquiry on the Enter key or the IME Done action. It returns false, so the event
     * is not consumed and the editor's default handling still runs.
     */
    private boolean onAmountEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            requestMerchantInquiry();
        }
        return false;
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when focus
     * moves.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {
        currencyLabel.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    private void onOrgListClicked(View v) {
        reload();
    }

    /**
     * Router handler registered under key 1: takes the field at index 3 as the merchant id and
     * switches paymentType to SHOP_PAYMENT. The array needs at least four entries, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private void handleShopResultIndex3(String[] data) {
        String merchantId = data[3];
        setNameText(merchantId);
        paymentType = TransactionType2.SHOP_PAYMENT;
    }

    /**
     * Same as handleShopResultIndex3 but registered under key 2 and reading index 4, so the array
     * needs at least five entries.
     */
    private void handleShopResultIndex4(String[] data) {
        String merchantId = data[4];
        setNameText(merchantId);
        paymentType = TransactionType2.SHOP_PAYMENT;
    }

    /**
     * Key 5 handler: joins the fields back with the same comma delimiter the router uses and hands
     * the whole text to PaymentCardNumberActivity as a QR payment. It uses startActivity rather
     * than scanLauncher, so that screen's result never reaches the callback here.
     */
    private void launchQrPayment(String[] data) {
        Intent qrPayment = new Intent(this, PaymentCardNumberActivity.class);
        qrPayment.putExtra("QrTypeRequest", "true");
        qrPayment.putExtra("code", TransactionType2.QR_PAYMENT);
        qrPayment.putExtra("result", TextUtils.join(",", data));
        startActivity(qrPayment);
    }

    /**
     * Reads merchantId and amount before checking the link, and accepts the link only if its full
     * text contains "payment"; otherwise it throws IllegalStateException with a user-facing
     * message. A missing parameter comes back null from getQueryParameter. On success it fills
     * both fields and starts the inquiry immediately.
     */
    private void handleUri(Uri scan) throws IllegalStateException {
        Objects.requireNonNull(scan);
        String merchantId = scan.getQueryParameter("merchantId");
        String amount = scan.getQueryParameter("amount");
        if (!scan.toString().contains("payment")) {
            throw new IllegalStateException(getString(R.string.activity_pay_bill_error4));
        }
        setNameText(merchantId);
        setAmountText(amount);
        requestMerchantInquiry();
    }

    /**
     * Static accessors for requestCode; the launcher callback and the permission listener use
     * them.
     */
    static void setRequestCode(ShoppingActivity activity, int code) {
        activity.requestCode = code;
    }

    static int getRequestCode(ShoppingActivity activity) {
        return activity.requestCode;
    }

    /**
     * Requests the camera permission through Dexter on every call. Only when it is granted is the
     * scanner configured and launched, and requestCode is set just before the launch so the shared
     * callback routes the result to qrResultHandler.
     */
    @Override
    public void reload() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        IntentIntegrator integrator = new IntentIntegrator(ShoppingActivity.this);
                        integrator.setCaptureActivity(ScanActivity.class);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                        integrator.setPrompt(ShoppingActivity.this.getString(omrecorder.R.string.app_name));
                        integrator.setCameraId(0);
                        integrator.setBeepEnabled(false);
                        ShoppingActivity.setRequestCode(ShoppingActivity.this, IntentIntegrator.REQUEST_CODE);
                        scanLauncher.launch(integrator.createScanIntent());
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // The denial warning is delayed 500 ms on a Handler tied to the calling
                        // thread's looper.
                        new Handler().postDelayed(this::showDeniedWarning, 500);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        // Continues straight to the system prompt without showing any explanation
                        // first.
                        token.continuePermissionRequest();
                    }

                    private void showDeniedWarning() {
                        new BpSnackBar(ShoppingActivity.this)
                                .showBpSnackbarWarning(getString(R.string.permission_denied));
                    }
                })
                .check();
    }

    public void setNameText(String merchantId) {
        btnName.setText(merchantId);
    }

    public void setAmountText(String amount) {
        btnAmount.setText(amount);
    }

    /**
     * ButterKnife.bind must run before any bound field is touched, and qrResultHandler must be
     * built before the QR_PAYMENT dispatch at the end of this method.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        // Null when the launching intent has no "code" extra; the handlers for keys 1 and 2 later
        // overwrite it with SHOP_PAYMENT.
        paymentType = (TransactionType2) getIntent().getSerializableExtra("code");
        activeInstance = this;
        orgListSelect.setVisibility(View.VISIBLE);
        currencyLabel = findViewById(R.id.rial);
        currencyLabel.setVisibility(View.INVISIBLE);
        buttonClose.setOnClickListener(this::onCloseClicked);
        textViewTitle.setText(getString(R.string.main_pay));
        buttonFaq.setOnClickListener(this::onFaqClicked);
        buttonNext.setOnClickListener(this::onNextClicked);
        btnAmount.setOnEditorActionListener(this::onAmountEditorAction);
        btnAmount.setOnFocusChangeListener(this::onAmountFocusChanged);
        orgListSelect.setOnClickListener(this::onOrgListClicked);
        // openPaymentCardNumber passes this field's text through FormatUtils.removeCommas before
        // parsing it as a number.
        btnAmount.addTextChangedListener(new ThousandSeparatorWatcher(btnAmount));
        btnName.addTextChangedListener(emptyTextWatcher);


        // Configures the router with a comma delimiter, field index 1, handlers for keys 1, 2 and
        // 5, a payment-link handler and a short-input handler; ScanRouter decides which one runs.
        qrResultHandler = new ScanDispatcher()
                .withRouter(new ScanRouter.ScanRouterBuilder()
                        .withDelimiter(",")
                        .withFieldIndex(1)
                        .withCodeHandler(1, this::handleShopResultIndex3)
                        .withCodeHandler(2, this::handleShopResultIndex4)
                        .withCodeHandler(5, this::launchQrPayment)
                        .withPaymentLinkHandler(this::handleUriResult)
                        .withShortHandler(this::showScanError)
                        .build()
                );


        // When the activity is opened as a QR payment, the scanned text arrives in the "result"
        // extra and goes through the same dispatch as a live scan, but outside the launcher's try
        // block. requireNonNull throws if the intent has no extras.
        if (paymentType == TransactionType2.QR_PAYMENT) {
            Bundle extras = getIntent().getExtras();
            Objects.requireNonNull(extras);
            String scanResult = extras.getString("result");
            qrResultHandler.dispatch(scanResult);
        }

    }

    /**
     * A non-empty MERCHANT extra fills the name field, and the amount field when AMOUNT is
     * non-empty. It is then removed, skips the else-if and falls through to the inquiry. Trace:
     * first resume with MERCHANT set fills the fields, removes the extra, sets hashInquiryDone and
     * sends the inquiry; on the second resume MERCHANT is empty and hashInquiryDone is true, so
     * the method returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppPreferences.PrefKey.MERCHANT.name()))) {
            btnName.setText(getIntent().getStringExtra(AppPreferences.PrefKey.MERCHANT.name()));

            if (!TextUtils.isEmpty(getIntent().getStringExtra(AppPreferences.PrefKey.AMOUNT.name())))
                btnAmount.setText(getIntent().getStringExtra(AppPreferences.PrefKey.AMOUNT.name()));

            getIntent().removeExtra(AppPreferences.PrefKey.MERCHANT.name());

        } else if (TextUtils.isEmpty(getIntent().getStringExtra("hash")) || hashInquiryDone)
            return;

        // Without a merchant extra, a non-empty "hash" extra starts the inquiry on the first
        // resume only.
        hashInquiryDone = true;
        requestMerchantInquiry();

    }


    /**
     * Checks only that both fields are non-empty, not the amount's value or format.
     */
    private boolean hasNameAndAmount() {
        return btnName.getText().toString().length() != 0 && btnAmount.getText().toString().length() != 0;
    }

    /**
     * Builds the DirectPayment from the inquiry result and the amount field, then launches the
     * payment screen through scanLauncher so that its RESULT_OK closes this activity.
     */
    private void openPaymentCardNumber(String trackingCode, String merchant, String merchantId, boolean needsPayerId) {

        // If the text is still not a plain number after removeCommas, Long.parseLong throws
        // NumberFormatException.
        long amount = Long.parseLong(FormatUtils.removeCommas(btnAmount.getText().toString()));
        Intent intent = new Intent(this, PaymentCardNumberActivity.class);

        DirectPayment directPayment = new DirectPayment();
        directPayment.additionalData.name = merchant;
        directPayment.additionalData.title = getString(R.string.main_pay);
        directPayment.additionalData.trnsactionType = TransactionType2.SHOP_PAYMENT.name();
        directPayment.setTrackingCode(trackingCode);
        directPayment.request.commandParams.amount = amount;

        directPayment.request.commandParams.merchantId = merchantId;
        try {
            // A non-empty PAYERID extra overrides the server's needPayerId with false and supplies
            // the payer id itself. Any exception in this block is swallowed, leaving the server's
            // value in place.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(AppPreferences.PrefKey.PAYERID.name()))) {
                needsPayerId = false;
                directPayment.request.commandParams.payerId = getIntent().getStringExtra(AppPreferences.PrefKey.PAYERID.name());
            }
        } catch (Exception ignored) {
        }
        intent.putExtra(RequestParams.ParamKey.PAYERID.name(), needsPayerId);
        // FAVORITES and KEY are copied unchanged from this activity's intent to the payment
        // screen.
        intent.putExtra(AppPreferences.PrefKey.FAVORITES.name(), getIntent().getStringExtra(AppPreferences.PrefKey.FAVORITES.name()));
        intent.putExtra(AppPreferences.PrefKey.KEY.name(), getIntent().getStringExtra(AppPreferences.PrefKey.KEY.name()));
        intent.putExtra("code", paymentType);
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), directPayment);
        // Set before the launch so the shared callback takes the 2101 branch and finishes this
        // activity.
        requestCode = 2101;
        scanLauncher.launch(intent);


    }

    /**
     * A non-empty "hash" extra takes precedence over the name field as the inquiry key, so while
     * that extra is present, text typed into the name field is not used for the lookup. The button
     * is disabled only until onSubscribe enables it again.
     */
    private void requestMerchantInquiry() {
        buttonNext.setEnabled(false);
        MerchantInquiry requestInquiry;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hash"))) {
            requestInquiry = new MerchantInquiry(getIntent().getStringExtra("hash"));
        } else {
            requestInquiry = new MerchantInquiry(btnName.getText().toString());
        }
        Dialog loadingDialog = new LoadingDialog(this);

        ApiClient<MerchantInquiry.MerchantInquiryResponse> client = new ApiClient<>();
        client.send(new RequestCallback<MerchantInquiry.MerchantInquiryResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Adds the subscription to the disposables held by DisposableActivity, so it is
                // tracked with the activity's other subscriptions.
                ShoppingActivity.this.disposables.add(d);
                loadingDialog.show();
                buttonNext.setEnabled(true);
            }

            @Override
            public void onSuccess(MerchantInquiry.MerchantInquiryResponse inquiryResponse) {
                loadingDialog.dismiss();
                requestInquiry.response = inquiryResponse;
                try {
                    // Decodes merchantName in place, so requestInquiry.response and the payment
                    // screen both receive the decoded name; for example "a%20b" becomes "a b".
                    // UTF-8 is a standard charset, so the catch is not reached for the charset
                    // name.
                    inquiryResponse.merchantName = URLDecoder.decode(inquiryResponse.merchantName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Both fields must be non-empty to go on; otherwise the warning is shown and the
                // button is enabled again so the user can retry.
                if (checkNameAndAmount(ShoppingActivity.this)) {
                    forwardToPayment(ShoppingActivity.this, requestInquiry.getTrackingCode(), requestInquiry.response.merchantName
                            , requestInquiry.response.merchantId, requestInquiry.response.needPayerId);
                } else {
                    snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
                    buttonNext.setEnabled(true);
                }

            }

            @Override
            public void onError(ExceptionModel exception) {
                // Retry reruns the whole inquiry and rebuilds the request from the current hash
                // extra or name field.
                SekehUtils.showErrorDialog(ShoppingActivity.this, exception, getSupportFragmentManager(), false, this::retry);
                loadingDialog.dismiss();
            }

            private void retry() {
                retryMerchantInquiry(ShoppingActivity.this);
            }
        }, requestInquiry.request, MerchantInquiry.MerchantInquiryResponse.class, ServiceEndpoint.MerchantInquiry.getValue());
    }

    /**
     * Static bridges that let the anonymous RequestCallback reach the activity's private methods.
     */
    static boolean checkNameAndAmount(ShoppingActivity activity) {
        return activity.hasNameAndAmount();
    }

    static void forwardToPayment(ShoppingActivity activity, String trackingCode, String merchant, String merchantId, boolean needsPayerId) {
        activity.openPaymentCardNumber(trackingCode, merchant, merchantId, needsPayerId);
    }

    static void retryMerchantInquiry(ShoppingActivity activity) {
        activity.requestMerchantInquiry();
    }
}
