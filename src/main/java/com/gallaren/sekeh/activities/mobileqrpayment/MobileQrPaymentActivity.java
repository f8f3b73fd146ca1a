/*
 * Mobile QR payment entry screen: the user types a merchant code and amount or scans a QR code,
 * and a merchant inquiry runs before the hand-off to PaymentCardNumberActivity. Scanned text comes
 * from the camera via reload, or from a "result" extra when the screen is opened as a QR payment.
 * It passes through the ScanDispatcher, whose router sends it to openQrPayment, handleUrlResult or
 * showScanError. A payment link is parsed by handleDeepLink into requestData, which fills the name
 * field and starts requestMerchantInquiry. A successful inquiry builds a MobileQrPayment and
 * starts it for result; a RESULT_OK reply closes this screen.
 */
package com.gallaren.sekeh.activities.mobileqrpayment;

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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.bill.history.Reloadable;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.inquiry.MerchantInquiry;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.MobileQrPayment;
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

import app.ui.MessageDialog;
import app.ui.LoadingDialog;

import directpayment.PaymentCommandParams2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

import network.ApiClient;
import network.ServiceEndpoint;

import app.scan.ScanDispatcher;
import app.scan.ScanRouter;

import com.google.zxing.integration.android.IntentIntegrator;

import app.transaction.TransactionType2;

import app.main.UriCallback;

import app.callback3.RequestCallback;

import app.charity.extras.RequestParams;

import io.reactivex.disposables.Disposable;

public class MobileQrPaymentActivity extends DisposableActivity implements Reloadable {

    /**
     * Set to the most recently created instance in onCreate.
     */
    public static Activity instance;
    /**
     * Read from the "code" extra. QR_PAYMENT makes onCreate dispatch a passed-in scan result, and
     * the value is forwarded to the payment screen.
     */
    TransactionType2 paymentType;
    /**
     * Looked up with findViewById rather than bound; it is visible only while the amount field has
     * focus.
     */
    TextView rialText;
    @BindView(R.id.btn_Orgs)
    ImageButton orgListSelect;
    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.pay)
    RelativeLayout buttonNext;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.amount_btn)
    EditText btnAmount;
    @BindView(R.id.name_btn)
    EditText btnName;
    ScanDispatcher qrParser;
    /**
     * From the "isQrPayment" extra; when true, onCreate opens the camera scanner at once.
     */
    private boolean isQrPayment = false;
    BpSnackBar snackBar = new BpSnackBar(this);
    TextWatcher noOpTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Set from the REQUESTDATA extra and replaced by each link parsed in handleDeepLink. It is
     * attached to the payment request in startPaymentActivity.
     */
    private PaymentCommandParams2 requestData;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_qr_payment);
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        paymentType = (TransactionType2) getIntent().getSerializableExtra("code");
        isQrPayment = getIntent().getBooleanExtra("isQrPayment", false);
        requestData = (PaymentCommandParams2) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
        instance = this;
        orgListSelect.setVisibility(View.VISIBLE);

        rialText = findViewById(R.id.rial);
        rialText.setVisibility(View.INVISIBLE);
        buttonClose.setOnClickListener(this::onCloseClicked);
        textViewTitle.setText(getString(R.string.mobile_pay));
        buttonFaq.setOnClickListener(this::onFaqClicked);
        buttonNext.setOnClickListener(this::onNextClicked);
        btnAmount.setOnEditorActionListener(this::onEditorAction);
        btnAmount.setOnFocusChangeListener(this::onAmountFocusChanged);
        orgListSelect.setOnClickListener(this::onOrgListClicked);

        // The amount text may hold separators, so every parse below first strips commas with
        // FormatUtils.removeCommas.
        btnAmount.addTextChangedListener(new ThousandSeparatorWatcher(btnAmount));
        btnName.addTextChangedListener(noOpTextWatcher);

        // The router splits scanned text on commas and is configured with field index 1. The
        // handler registered for 5 opens the QR payment screen, payment links go to
        // handleUrlResult and short input goes to showScanError. How each kind is recognised is
        // decided inside ScanRouter.
        qrParser = new ScanDispatcher()
                .withRouter(new ScanRouter.ScanRouterBuilder()
                        .withDelimiter(",")
                        .withFieldIndex(1)
                        .withCodeHandler(5, this::openQrPayment)
                        .withPaymentLinkHandler(this::handleUrlResult)
                        .withShortHandler(this::showScanError)
                        .build());

        // Runs before the requestData check below, so a payment link dispatched here replaces the
        // intent's requestData and already starts an inquiry. Any exception thrown inside the try
        // shows the generic scan error warning instead of ending onCreate.
        if (paymentType == TransactionType2.QR_PAYMENT) {
            Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
            String result = bundle.getString("result");
            try {
                qrParser.dispatch(result);
            } catch (Exception ex) {
                snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error2));
            }
        }

        // callOnClick runs onOrgListClicked and so reload, which starts the camera permission
        // check and scanner right away.
        if (isQrPayment)
            orgListSelect.callOnClick();

        // When this branch is skipped, a blank PaymentCommandParams2 is created. So requestData is
        // never null after onCreate.
        if (requestData != null && requestData.getMerchantId() != null) {
            // Prefills the merchant code from the passed request data.
            btnName.setText(requestData.getMerchantId());
            snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
        } else {
            requestData = new PaymentCommandParams2();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onFaqClicked(View view) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setDialogTitle("راهنمای " + textViewTitle.getText());
        dialog.setMessage(getString(R.string.guide_payment));
        dialog.showSnackBar();
    }

    private void onNextClicked(View view) {
        requestMerchantInquiry();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Triggers the inquiry on an Enter key event or the IME Done action; returning false
        // leaves the event to the default handling.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE)
            requestMerchantInquiry();
        return false;
    }

    private void onAmountFocusChanged(View view, boolean hasFocus) {
        rialText.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    private void onOrgListClicked(View view) {
        reload();
    }

    /**
     * results is the scanned text already split on commas; rejoining with commas turns fields a
     * and b into "a,b" for PaymentCardNumberActivity, with QR_PAYMENT as its code.
     */
    private void openQrPayment(String[] results) {
        Intent payIntent = new Intent(MobileQrPaymentActivity.this, PaymentCardNumberActivity.class);
        payIntent.putExtra("QrTypeRequest", "true");
        payIntent.putExtra("code", TransactionType2.QR_PAYMENT);
        payIntent.putExtra("result", TextUtils.join(",", results));
        startActivity(payIntent);
    }

    /**
     * Static bridge used by the inquiry callback to reach the private startPaymentActivity.
     */
    static void forwardToPayment(MobileQrPaymentActivity activity, String trackingCode, String name, String merchantId, boolean needPayerId) {
        activity.startPaymentActivity(trackingCode, name, merchantId, needPayerId);
    }

    private void startPaymentActivity(String trackingCode, String name, String merchantId, boolean needPayerId) {
        // The amount field is read again at hand-off time, so its value at that moment is the one
        // sent.
        long amount = Long.parseLong(FormatUtils.removeCommas(btnAmount.getText().toString()));
        String merchantName = btnName.getText().toString();
        Intent payIntent = new Intent(this, PaymentCardNumberActivity.class);
        MobileQrPayment mobileQrPayment = new MobileQrPayment();
        mobileQrPayment.additionalData.name = name;
        mobileQrPayment.additionalData.title = getString(R.string.mobile_pay);
        // The request takes requestData, then its amount and merchantId are set from the typed
        // amount and the inquiry response.
        mobileQrPayment.request.setCommandParams(requestData);
        mobileQrPayment.additionalData.trnsactionType = TransactionType2.MOBILE_QR_PAYMENT.name();
        mobileQrPayment.setTrackingCode(trackingCode);
        mobileQrPayment.request.commandParams.amount = amount;
        mobileQrPayment.request.commandParams.merchantId = merchantId;

        // A non-empty PAYERID extra on this screen's intent overrides the inquiry's needPayerId.
        // The payer id goes into the request and the next screen is told not to ask for one. Any
        // exception while reading it is swallowed, keeping the inquiry's value.
        try {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(AppPreferences.PrefKey.PAYERID.name()))) {
                needPayerId = false;
                mobileQrPayment.request.commandParams.payerId = getIntent().getStringExtra(AppPreferences.PrefKey.PAYERID.name());
            }
        } catch (Exception ignored) {
        }
        payIntent.putExtra(RequestParams.ParamKey.PAYERID.name(), needPayerId);
        // Favorites and key extras are forwarded from this screen's intent as received, null
        // included.
        payIntent.putExtra(AppPreferences.PrefKey.FAVORITES.name(), getIntent().getStringExtra(AppPreferences.PrefKey.FAVORITES.name()));
        payIntent.putExtra(AppPreferences.PrefKey.KEY.name(), getIntent().getStringExtra(AppPreferences.PrefKey.KEY.name()));
        payIntent.putExtra("code", paymentType);
        payIntent.putExtra(RequestParams.ParamKey.REQUEST_DATA_MOBILE_QR.toString(), mobileQrPayment);
        // 2101 is matched in onActivityResult, where RESULT_OK finishes this screen.
        startActivityForResult(payIntent, 2101);
    }

    static void triggerInquiry(MobileQrPaymentActivity activity) {
        activity.requestMerchantInquiry();
    }

    private void requestMerchantInquiry() {
        // Validates in order: merchant code present, amount present, amount not equal to
        // RequestParams.counter. The first failure shows its warning and sends nothing. Once
        // commas are removed the amount must be digits only, or parseLong throws.
        if (btnName.getText().toString().length() == 0)
            snackBar.showBpSnackbarWarning(getString(R.string.activity_shopping_noNameForStore_error));
        else if (btnAmount.getText().toString().length() == 0)
            snackBar.showBpSnackbarWarning(getString(R.string.activity_shopping_noPayAmount_error));
        else if (Long.parseLong(FormatUtils.removeCommas(btnAmount.getText().toString())) == (RequestParams.counter))
            snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
        else {

            // The inquiry is built from the typed merchant code alone. It later supplies the
            // tracking code, and its response supplies the merchant name, id and payer-id flag for
            // the payment.
            MerchantInquiry inquiry = new MerchantInquiry(btnName.getText().toString());
            // A fresh loading dialog per request, shown on subscribe and dismissed on success or
            // error.
            Dialog loading = new LoadingDialog(this);
            ApiClient<MerchantInquiry.MerchantInquiryResponse> apiClient = new ApiClient<MerchantInquiry.MerchantInquiryResponse>();
            apiClient.send(new RequestCallback<MerchantInquiry.MerchantInquiryResponse>() {

                // Retrying re-reads and re-validates the fields, so the new request uses the
                // current inputs.
                private void retryInquiry() {
                    MobileQrPaymentActivity.triggerInquiry(MobileQrPaymentActivity.this);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Tracked in the inherited disposables collection alongside the activity's
                    // other subscriptions.
                    disposables.add(disposable);
                    loading.show();
                }

                @Override
                public void onSuccess(MerchantInquiry.MerchantInquiryResponse inquiryResponse) {
                    loading.dismiss();
                    // Stored before forwarding because the merchant details are read back from
                    // inquiry.response below.
                    inquiry.response = inquiryResponse;
                    try {
                        // URL-decodes the merchant name as UTF-8, so "a+b" becomes "a b". Java
                        // always supports UTF-8, so the catch only logs.
                        inquiryResponse.merchantName = URLDecoder.decode(inquiryResponse.merchantName, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    forwardToPayment(MobileQrPaymentActivity.this, inquiry.getTrackingCode(), inquiry.response.merchantName, inquiry.response.merchantId, inquiry.response.needPayerId);
                }

                @Override
                public void onError(ExceptionModel error) {
                    // The retry action is retryInquiry, which re-runs validation and sends a new
                    // request.
                    SekehUtils.showErrorDialog(MobileQrPaymentActivity.this, error, getSupportFragmentManager(), false, this::retryInquiry);
                    loading.dismiss();
                }
            }, inquiry.request, MerchantInquiry.MerchantInquiryResponse.class, ServiceEndpoint.MerchantInquiry.getValue());
        }
    }

    /**
     * Only the first field is used: it is parsed as a Uri and handed to handleDeepLink through the
     * UriCallback interface, so its IllegalStateException propagates out of here.
     */
    private void handleUrlResult(String[] results) {
        ((UriCallback) (this::handleDeepLink)).onUriReceived(Uri.parse(results[0]));
    }

    /**
     * Text without the expected payment host marker is rejected with an IllegalStateException
     * carrying the localized error text.
     */
    private void handleDeepLink(Uri data) throws IllegalStateException {
        if (TextUtils.isEmpty(data.toString()) || !data.toString().contains("pay.behpardakht")) {
            throw new IllegalStateException(getString(R.string.activity_pay_bill_error4));
        }

        String dataCode = data.toString();

        // path segments between the host and the query string
        String t = "";
        String consumer = "";
        if (!TextUtils.isEmpty(dataCode) && dataCode.contains("pay.behpardakht")) {
            // consumer is everything after the first "com/" up to the last "/", and t runs from
            // that "/" to the first "?". For ".../com/shop/12?c=7" that gives consumer "shop" and
            // t "12". A link without "?" makes indexOf return -1, and substring then throws.
            consumer = dataCode.substring(dataCode.indexOf("com/") + 4, dataCode.lastIndexOf("/"));
            t = dataCode.substring(dataCode.lastIndexOf("/") + 1, dataCode.indexOf("?"));
        }

        // Each query parameter maps onto one command parameter: c to merchant id, v to version, l
        // to location, p to producer and s to hash key. An absent parameter yields null.
        String c = data.getQueryParameter("c");
        String v = data.getQueryParameter("v");
        String l = data.getQueryParameter("l");
        String p = data.getQueryParameter("p");
        String s = data.getQueryParameter("s");
        // A new object, so values from an earlier link or the intent do not carry over.
        requestData = new PaymentCommandParams2();

        requestData.setMerchantId(c).setCity(t)
                .setConsumer(consumer)
                .setHashKey(s)
                .setLocation(l)
                .setProducer(p)
                .setVersion(v);

        // Fills the name field with c so the inquiry's name check passes; if c is absent the field
        // is emptied and the inquiry stops at the missing-name warning. The amount must already be
        // entered.
        setNameText(c);
        requestMerchantInquiry();
    }

    private void showScanError(String[] results) {
        // Shows the first field as the warning text, or a generic error when results is null.
        if (results != null)
            snackBar.showBpSnackbarWarning(results[0]);
        else
            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error4));
    }

    @Override
    public void reload() {
        // Checks the camera permission with Dexter. When granted, it starts the ZXing scan with
        // ScanActivity as the capture screen, any barcode format, camera 0 and no beep. The result
        // arrives in onActivityResult under IntentIntegrator.REQUEST_CODE.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        IntentIntegrator scanIntentBuilder = new IntentIntegrator(MobileQrPaymentActivity.this);
                        scanIntentBuilder.setCaptureActivity(ScanActivity.class);
                        scanIntentBuilder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        scanIntentBuilder.setPrompt(getString(omrecorder.R.string.app_name));
                        scanIntentBuilder.setCameraId(0);
                        scanIntentBuilder.setBeepEnabled(false);
                        scanIntentBuilder.initiateScan();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // The denial warning is posted 500 ms later on a Handler.
                        new Handler().postDelayed(this::showDeniedMessage, 500);
                    }

                    private void showDeniedMessage() {
                        new BpSnackBar(MobileQrPaymentActivity.this)
                                .showBpSnackbarWarning(getString(R.string.permission_denied));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the permission request without showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public void setNameText(String nameText) {
        btnName.setText(nameText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK replies are handled; cancelled scans or payments leave the screen as it
        // is.
        if (resultCode == RESULT_OK) {
            try {
                Bundle bundle;
                String result;
                switch (requestCode) {
                    // The payment screen started with 2101 returned RESULT_OK, so this screen
                    // closes too.
                    case 2101:
                        finish();
                        break;
                    case IntentIntegrator.REQUEST_CODE:
                        //----------------qr payment-------------------
                        bundle = Objects.requireNonNull(intent.getExtras());
                        result = bundle.getString("SCAN_RESULT");
                        Logger.debugLog("hi", "result: " + result);
                        qrParser.dispatch(result);
                        break;

                }
            } catch (Exception ex) {
                snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error2));

            }
        }
    }

}
