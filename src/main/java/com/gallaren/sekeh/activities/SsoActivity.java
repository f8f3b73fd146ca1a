/*
 * Collects a merchant ID, an amount and a payer ID for an SSO payment, looks the merchant up over
 * the network and opens PaymentCardNumberActivity with the result. The fields can be typed, filled
 * from a QR scan through ScanActivity, or filled from the favorites list in MostUsedActivity.
 * Every one of these launches goes through the single resultLauncher, so each launch first stores
 * pendingRequestCode, and onActivityResultReceived turns that code into a TransactionType2 to
 * decide how to read the returned intent. The favorites list is parsed from AppPreferences in
 * onCreate, or fetched by loadMostUsed when that yields null, and isSavedInFavorites consults it
 * before each payment.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.inquiry.MerchantInquiry;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.payment.SsoPayment;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.Logger;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.validation.ValidationFailure;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;

import com.google.zxing.integration.android.IntentIntegrator;

public class SsoActivity extends AppCompatActivity {
    /**
     * Created in onCreate; the favorites request shows it when it subscribes and hides it on
     * success or error.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    /**
     * Not bound by ButterKnife but looked up in onCreate; it is visible only while the amount
     * field has focus.
     */
    TextView rialLabel;
    @BindView(R.id.name_btn)
    EditText btnName;
    @BindView(R.id.amount_btn)
    EditText btnAmount;
    /**
     * Holds the most recently created SsoActivity, assigned in onCreate.
     */
    public static Activity instance;
    @BindView(R.id.btn_Orgs)
    ImageButton orgListSelect;
    @BindView(R.id.pay)
    RelativeLayout buttonNext;
    @BindView(R.id.imgbtn_favorites)
    ImageButton imgbtnFavorites;
    @BindView(R.id.payerId)
    EditText payerId;
    /**
     * Read from the launching intent's "code" extra and passed unchanged to the payment screen
     * under the same key.
     */
    TransactionType2 requestType;
    BpSnackBar snackBar = new BpSnackBar(this);
    // Code of the launch whose result resultLauncher is waiting for
    private int pendingRequestCode;
    /**
     * Favorites list: null until it is parsed from preferences or loaded from the network, and
     * isSavedInFavorites treats null as an empty list.
     */
    GenericResponseModel<MostUsedModel> mostUsedResponse;
    /**
     * Attached to the name field in onCreate; every callback is empty, so typing in that field
     * triggers no extra work.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Reached only from checkCameraPermission once the camera permission is granted; the launcher
     * result is later routed by the code stored just before launch.
     */
    private void startScanner() {
        IntentIntegrator builder = new IntentIntegrator(this);
        builder.setCaptureActivity(ScanActivity.class);
        // Restricts decoding to QR codes and uses camera 0 with the beep turned off.
        builder.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        builder.setPrompt(getString(omrecorder.R.string.app_name));
        builder.setCameraId(0);
        builder.setBeepEnabled(false);
        pendingRequestCode = IntentIntegrator.REQUEST_CODE;
        resultLauncher.launch(builder.createScanIntent());
    }

    private void startPaymentCardActivity(String trackingCode, String name, boolean isPayerId) {
        // The amount field shows thousands separators, so commas are removed before parsing, e.g.
        // "1,500,000" becomes 1500000; doValidateInquiry has already rejected values above
        // Integer.MAX_VALUE.
        int amount = Integer.parseInt(btnAmount.getText().toString().replace(",", ""));
        String merchId = btnName.getText().toString();
        Intent startPaymentCardActivityIntent = new Intent(this, PaymentCardNumberActivity.class);
        SsoPayment data = new SsoPayment();
        data.setTrackingCode(trackingCode);
        data.request.commandParams.amount = amount;
        data.request.commandParams.merchantId = merchId;
        data.additionalData.name = name;
        data.request.commandParams.payerId = FormatUtils.removePatterns(payerId.getText().toString(), "-");

        data.additionalData.title = getString(R.string.main_pay_sso);
        data.additionalData.trnsactionType = TransactionType2.SSO_PAYMENT.name();

        startPaymentCardActivityIntent.putExtra(RequestParams.ParamKey.PAYERID.name(), isPayerId);
        startPaymentCardActivityIntent.putExtra("code", requestType);
        startPaymentCardActivityIntent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), data);
        MostUsedType type = MostUsedType.SSO;
        // The favorites check uses the raw payer ID text, dashes included. When it is not yet an
        // SSO favorite, the intent carries IS_SAVED_IN_FAVORITES false plus a MostUsedModel built
        // from the title, the type and that text; otherwise it carries only true.
        if (!isSavedInFavorites(type, payerId.getText().toString())) {
            startPaymentCardActivityIntent.putExtra(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
            MostUsedModel mostUsedModel = new MostUsedModel(getString(R.string.main_pay_sso), type, payerId.getText().toString());
            startPaymentCardActivityIntent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
        } else startPaymentCardActivityIntent.putExtra(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), true);

        // onActivityResultReceived looks this code up when the payment screen returns.
        pendingRequestCode = 2101;
        resultLauncher.launch(startPaymentCardActivityIntent);
    }

    /**
     * Fetches the most-used list and caches it. On success the typed list replaces
     * mostUsedResponse and the raw JSON goes to AppPreferences, so a later onCreate can skip the
     * network. On error an error dialog is shown whose retry calls this method again.
     */
    private void loadMostUsed() {
        GeneralRequestModel request = new GeneralRequestModel();
        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (loadingDialog != null) loadingDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel result) {
                // The response was parsed with the raw GenericResponseModel class, which leaves
                // list elements as Gson maps; serializing it and parsing it again with the
                // TypeToken yields real MostUsedModel elements.
                mostUsedResponse = new Gson().fromJson(new Gson().toJson(result), new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
                AppPreferences.setFavorites(getApplicationContext(), new Gson().toJson(result));
                loadingDialog.hide();
            }

            @Override
            public void onError(ExceptionModel e) {
                SekehUtils.showErrorDialog(SsoActivity.this, e, getSupportFragmentManager(), false, this::retry);
                loadingDialog.hide();
            }

            private void retry() {
                loadMostUsed();
            }
        }, request, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Entry point for the pay button, the amount field's Done or Enter key and QR types 3 and 4.
     * An empty payer ID stops everything with a toast before the name and amount are checked.
     */
    private void validateAndInquire() {
        if ("".equals(payerId.getText().toString())) {
            Toast.makeText(this, getString(R.string.payerIdNotVaild), Toast.LENGTH_LONG).show();
            return;
        }

        // 100: both fields filled, -1: name missing, 1: amount missing
        int status = btnName.getText().toString().length() != 0 && btnAmount.getText().toString().length() != 0 ? 100 : btnName.getText().toString().length() == 0 ? -1 : btnAmount.getText().toString().length() == 0 ? 1 : 0;

        switch (status) {
            case 1:
                snackBar.showBpSnackbarWarning(getString(R.string.activity_shopping_noPayAmount_error));
                break;
            case -1:
                snackBar.showBpSnackbarWarning(getString(R.string.activity_shopping_noNameForStore_error));
                break;
            case 0:
                snackBar.showBpSnackbarWarning(getString(R.string.activity_shopping_error));
                break;
            default:
                doValidateInquiry();
                break;
        }
    }

    /**
     * Runs the range checks on the amount, then starts the merchant inquiry, and on success moves
     * on to the payment screen.
     */
    private void doValidateInquiry() {
        try {
            long amountValue = Long.parseLong(FormatUtils.removeCommas(btnAmount.getText().toString()));
            // An amount equal to RequestParams.counter is rejected with the text_below_1000
            // warning.
            if (amountValue == RequestParams.counter) {
                snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
                return;
            }
            // startPaymentCardActivity parses the amount as an int, so larger values are stopped
            // here, e.g. 3000000000 exceeds 2147483647.
            if (amountValue > Integer.MAX_VALUE) {
                snackBar.showBpSnackbarWarning(getString(R.string.activity_shopping_error));
                return;
            }
            SekehUtils.initialize(getApplicationContext());
            MerchantInquiry inquiry = new MerchantInquiry(btnName.getText().toString());
            new ApiCaller<>().inquireMerchant(new ApiCallback<MerchantInquiry.MerchantInquiryResponse>() {
                // A dialog is created for each inquiry; onStart shows it and both outcomes hide
                // it.
                Dialog dialog = new LoadingDialog(SsoActivity.this);

                @Override
                public void onSuccess(MerchantInquiry.MerchantInquiryResponse merchResponse) {
                    dialog.hide();
                    inquiry.response = merchResponse;

                    try {
                        // The merchant name arrives URL-encoded and is decoded as UTF-8, so "%20"
                        // or "+" become spaces; if decoding throws, the encoded name is kept.
                        merchResponse.merchantName = URLDecoder.decode(merchResponse.merchantName, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The inquiry path always sends isPayerId as false.
                    startPaymentCardActivity(inquiry.getTrackingCode(), inquiry.response.merchantName, false);
                }

                @Override
                public void onFailed(ExceptionModel model, Object... data) {
                    // Passing null as the retry action means this error dialog offers no retry.
                    SekehUtils.showErrorDialog(SsoActivity.this, model, getSupportFragmentManager(), false, null);
                    dialog.hide();
                }

                @Override
                public void onStart() {
                    dialog.show();
                }
            }, inquiry.request);
        } catch (ValidationFailure v_) {
            snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
        }

    }

    /**
     * Linear scan that needs both the type and the exact value string to match; a null response or
     * null data list gives false.
     */
    private boolean isSavedInFavorites(MostUsedType type, String value) {
        if (mostUsedResponse != null && mostUsedResponse.data != null) {
            for (MostUsedModel mostUsedModel : mostUsedResponse.data) {
                if (mostUsedModel.getType() == type && mostUsedModel.value.equals(value))
                    return true;
            }
        }

        return false;
    }

    /**
     * Results that are not RESULT_OK are ignored. Any exception, such as a code with no
     * TransactionType2 (requireNonNull), missing data or missing extras, ends in the error2
     * warning.
     */
    private void onActivityResultReceived(ActivityResult result) {
        TransactionType2 transactionType = TransactionType2.getByValue(pendingRequestCode);

        try {
            if (result.getResultCode() == RESULT_OK) {
                switch (Objects.requireNonNull(transactionType)) {
                    case SCANNER_REQUEST_CODE:
                        Bundle extras = Objects.requireNonNull(result.getData().getExtras());
                        // The decoded text must start with "SEKEH" and pass isValidAppCode;
                        // anything else shows the error4 warning.
                        String qrResult = extras.getString("SCAN_RESULT");
                        Logger.debugLog("hi", "result: " + result);
                        if (qrResult != null && qrResult.startsWith("SEKEH")) {
                            if (SekehUtils.isValidAppCode(qrResult)) {
                                handleQrResult(qrResult);
                                break;
                            } else
                                snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error4));
                        } else
                            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error4));


                        break;
                    case REQUEST_CODE_SHOPING:
                        // A result under this code closes the SSO screen too.
                        finish();
                        break;
                    case SSO_PAYMENT:
                        // Result from MostUsedActivity, whose launch sets this code: the chosen
                        // favorite's value fills the payer ID, with the cursor placed at its end.
                        MostUsedModel m = (MostUsedModel) result.getData().getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                        payerId.setText(m.value);
                        payerId.setSelection(payerId.getText().toString().length());
                        break;
                }
            }
        } catch (Exception e) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error2));
        }
    }

    /**
     * Opens the favorites list filtered to SSO entries; its result arrives under the SSO_PAYMENT
     * code.
     */
    private void openMostUsed(View view) {
        Intent mostUsedIntent = new Intent(this, MostUsedActivity.class);
        mostUsedIntent.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.SSO);
        pendingRequestCode = TransactionType2.SSO_PAYMENT.getValue();
        resultLauncher.launch(mostUsedIntent);
    }

    /**
     * Splits the scan text on commas: field 1 selects the handling, field 3 is the merchant ID and
     * field 4 the amount. For example "SEKEH,3,x,M1,5000" sets name M1 and amount 5000, locks both
     * fields and starts validation at once. A short list or a non-numeric type lands in the catch,
     * which warns and closes the screen.
     */
    private void handleQrResult(String qrResult) {
        try {

            String[] list = qrResult.split(",");
            switch (Integer.parseInt(list[1])) {
                case 1:
                    // Types 1 and 2 fill only the merchant ID and clear the amount so the user
                    // types it; the name field is locked.
                    btnName.setText(list[3]);
                    btnAmount.setText("");
                    btnAmount.requestFocus();
                    btnAmount.setFocusable(true);
                    btnAmount.setFocusableInTouchMode(true);
                    btnName.setFocusable(false);
                    break;
                case 2:
                    btnName.setText(list[3]);
                    btnAmount.requestFocus();
                    btnAmount.setText("");
                    btnAmount.setFocusable(true);
                    btnAmount.setFocusableInTouchMode(true);
                    btnName.setFocusable(false);
                    break;
                case 3:
                case 4:
                    btnName.setText(list[3]);
                    btnAmount.setText(list[4]);
                    btnAmount.setFocusable(false);
                    btnAmount.setFocusableInTouchMode(false);
                    btnName.setFocusable(false);
                    btnName.setFocusableInTouchMode(false);
                    validateAndInquire();
                    // Returns instead of breaking because both fields are already fully locked and
                    // validation has started.
                    return;
                case 5:
                    // Type 5 forwards the whole scan text to the receipt screen and closes this
                    // one.
                    Intent intent = new Intent(this, SsoReceiptInternetActivity.class);
                    intent.putExtra("QrTypeRequest", "true");
                    intent.putExtra("result", qrResult);
                    startActivity(intent);
                    finish();
                    return;
                default:
                    return;
            }
            // Reached only by types 1 and 2; it finishes locking the name field.
            btnName.setFocusableInTouchMode(false);
        } catch (Exception e) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error2));
            finish();
        }
    }

    /**
     * Starts the scanner only when the camera permission is already granted; otherwise it just
     * requests the permission with code 123, so the scanner starts on a later tap.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
        else
            startScanner();
    }

    public void barScan(View v) {
        checkCameraPermission();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run after setContentView and before any bound view field is used below.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));


        Intent i = getIntent();
        Bundle b = i.getExtras();

        instance = this;
        requestType = (TransactionType2) getIntent().getSerializableExtra("code");

        rialLabel = findViewById(R.id.rial);
        rialLabel.setVisibility(View.INVISIBLE);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textViewTitle.setText(getString(R.string.main_pay_sso));
        // The FAQ button stays hidden; if it is shown, its listener opens a guide dialog whose
        // title is a fixed prefix followed by the screen title.
        buttonFaq.setVisibility(View.GONE);

        buttonFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog md = new MessageDialog(SsoActivity.this);
                md.setDialogTitle("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc " + textViewTitle.getText());
                md.setMessage(getString(R.string.guide_payment));
                md.showSnackBar();
            }
        });

        buttonFaq.setVisibility(View.GONE);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndInquire();
            }
        });

        btnAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to a hardware Enter key or the IME Done action; returning false lets the
                // default editor handling still run.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    validateAndInquire();
                }
                return false;
            }
        });

        btnAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rialLabel.setVisibility(View.VISIBLE);
                } else {
                    rialLabel.setVisibility(View.INVISIBLE);
                }
            }
        });

        orgListSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barScan(v);
            }
        });

        // Inserts thousands separators while typing, which is why every reader of the amount
        // strips commas before parsing.
        btnAmount.addTextChangedListener(new ThousandSeparatorWatcher(btnAmount));
        btnName.addTextChangedListener(nameWatcher);

        try {
            // Malformed cached JSON leaves mostUsedResponse null, and null, including nothing
            // stored, triggers a network load.
            mostUsedResponse = new Gson().fromJson(AppPreferences.getFavorites(getApplicationContext()), new TypeToken<GenericResponseModel<MostUsedModel>>() {
            }.getType());
        } catch (Exception e) {
            mostUsedResponse = null;
        }
        if (mostUsedResponse == null) loadMostUsed();
        imgbtnFavorites.setOnClickListener(this::openMostUsed);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * which registerForActivityResult requires. All three launches share it and are told apart by
     * pendingRequestCode.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(),
            result -> onActivityResultReceived(result));
}
