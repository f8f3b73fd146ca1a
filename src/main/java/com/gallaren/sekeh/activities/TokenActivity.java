/*
 * Runs the screen where the user enters the five-character activation code for the phone number
 * from the launching intent. It posts that code, with the invitation and UUID tracking extras, to
 * the verify-register endpoint. The code can be typed, filled in by the SMS consent callback, or
 * filled and verified at once by smsReceiver2. A successful verify stores the client key,
 * subscribes to push topics and finishes with RESULT_OK. The resend button becomes usable
 * timeoutMillis after creation and again after each resend; smsReceiver2 is registered in onResume
 * and unregistered in onDestroy.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.dialogs.SingleEventDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.device.RegisterCommandParams;
import com.gallaren.sekeh.model.device.VerifyRegisterModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.ResponseVerifyModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.premium.ui.view.PremiumHomeActivity;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.Logger;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import app.validation.ValidationFailure;
import com.google.firebase.FirebaseApp;
import io.reactivex.disposables.Disposable;
import analytics.AnalyticsLogger;
import network.ApiClient;
import network.ServiceEndpoint;
import sms.consent.SmsConsentActivity;

import java.util.Objects;

public class TokenActivity extends SmsConsentActivity {
    TextView phoneNumberText;
    private Animation shakeAnimation;
    private RelativeLayout nextButtonLayout;
    private EditText codeInput;
    /**
     * Holds the last successful verify response; onSuccess reads newAccount and clientKey from it.
     */
    private ResponseVerifyModel verifyResponse;
    /**
     * Wait before resend becomes usable: 120000 ms, i.e. two minutes, applied both after creation
     * and after each resend click.
     */
    final int timeoutMillis = 120000;
    String phoneNumber;
    com.github.rahatarmanahmed.cpv.CircularProgressView progressView;
    Gson gson;
    BpSnackBar snackBar = new BpSnackBar(this);
    ImageButton backButton;
    LoadingDialog loadingDialog;
    String invitationCode = "";
    Context context;
    Animation slideInAnimation, nextAnimation;
    ImageView statusIcon;
    private Button resendButton;
    /**
     * Set to true by smsReceiver2 before it writes the code, so the text watcher leaves the
     * keyboard alone for an SMS-filled code; nothing shown sets it back to false.
     */
    private boolean autoFilled = false;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_token);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        overridePendingTransition(0, 0);
        nextButtonLayout = findViewById(R.id.buttonNextFinal);
        slideInAnimation = AnimationUtils.loadAnimation(TokenActivity.this, R.anim.anim2);
        nextAnimation = AnimationUtils.loadAnimation(TokenActivity.this, R.anim.anim2);
        statusIcon = findViewById(R.id.pay);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        progressView = findViewById(R.id.progress_view);
        progressView.setVisibility(View.INVISIBLE);
        gson = new Gson();
        shakeAnimation = AnimationUtils.loadAnimation(TokenActivity.this, R.anim.shake);
        loadingDialog = new LoadingDialog(TokenActivity.this);
        phoneNumberText = findViewById(R.id.textViewPhoneNumber);
        resendButton = findViewById(R.id.btn_again);
        // Resend starts dimmed to 0.2 alpha and disabled; enableResendButton restores it after
        // timeoutMillis.
        resendButton.setAlpha((float) 0.2);
        resendButton.setEnabled(false);
        phoneNumber = getIntent().getStringExtra(RequestParams.ParamKey.PHONE.toString());
        if (phoneNumber.equals("09")) {
            resendButton.setVisibility(View.GONE);
        }
        // Shows the phone number normalized by normalizeMobileTo09, followed by a fixed suffix
        // text.
        phoneNumberText.setText(FormatUtils.normalizeMobileTo09(phoneNumber) + " ارسال شد");
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        invitationCode = getIntent().getStringExtra(RequestParams.ParamKey.INVITATION_CODE.toString());
        codeInput = findViewById(R.id.text_Code);
        codeInput.setVisibility(View.INVISIBLE);
        // Typed digit entry is set up for the 09000000000 number, or when Google Play services are
        // unavailable; every other case gets a TYPE_NULL raw input type.
        if (phoneNumber.equals("09000000000")||!SekehUtils.isGooglePlayAvailable(getApplicationContext()))
            codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        else codeInput.setRawInputType(InputType.TYPE_NULL);
        nextButtonLayout.setAnimation(nextAnimation);
        // The code field stays invisible until showCodeInput runs 200 ms later and slides it in.
        new Handler().postDelayed(this::showCodeInput, 200);

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {};

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field reaches five characters, e.g. "12345", a typed code hides the
                // soft keyboard. An SMS-filled code (autoFilled) skips this.
                if (codeInput.getText().toString().length()==5) {
                    if (!autoFilled)
                    {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm);
                        imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                    }
                 }
            }

            @Override
            public void afterTextChanged(Editable s){}

        });
        codeInput.setOnEditorActionListener(this::handleNextAction);
        // The Done action submits through handleSubmitAction, which applies the same checks as the
        // next button.
        this.codeInput.setOnEditorActionListener(this::handleSubmitAction);

        nextButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only a five-character code is submitted. A shorter or longer one, e.g.
                    // "1234", shakes the field instead of calling the server.
                    if (codeInput.getText().toString().length() == 5) {
                        // Test account: skips verification and opens the premium home
                        if (phoneNumber.equals("09000000000")&&
                                codeInput.getText().toString().equals("00000")) {
                            AppPreferences.setPremiumUser(TokenActivity.this, true);
                            startActivity(new Intent(TokenActivity.this, PremiumHomeActivity.class));
                            finish();

                        } else {
                            try {
                                // SekehUtils.initialize runs before each verify, and a
                                // ValidationFailure thrown in this block is shown as an internet
                                // error.
                                SekehUtils.initialize(getApplicationContext());
                                verifyCode(codeInput.getText().toString());

                            } catch (ValidationFailure validationFailure) {
                                snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
                            }
                        }
                    } else {
                        codeInput.startAnimation(shakeAnimation);
                    }
                } catch (Exception ex) {
                    // Any other exception on the click path ends in a generic error snackbar
                    // instead of escaping the listener.
                    snackBar.showBpSnackbarWarning(getString(R.string.error2));
                }
            }
        });

        codeInput.requestFocus();

        // Enables resend once timeoutMillis, i.e. two minutes, has passed since creation.
        new Handler().postDelayed(this::enableResendButton, timeoutMillis);
        resendButton.setOnClickListener(this::onResendClicked);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases smsReceiver2, which onResume registered.
        unregisterReceiver(smsReceiver2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 1001: {
                // For request 1001, a granted permission repeats the resend click, which restarts
                // the consent flow and the resend request. A denial only shows a
                // cancelled-for-security warning.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    resendButton.performClick();
                } else {
                    snackBar.showBpSnackbarWarning(getString(R.string.operationCanceledForSecurity));
                }
                return;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    /**
     * Handles IME_ACTION_NEXT by hiding the keyboard and consuming the action. Any other action
     * returns false, so the editor's default handling continues.
     */
    private boolean handleNextAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
            handled = true;
        }
        return handled;
    }

    /**
     * Repeats the next button's checks for IME_ACTION_DONE. It returns true only when the
     * 09000000000 with 00000 path has finished the activity. Every other outcome, including a sent
     * verify request, returns false, so the editor still performs its default action.
     */
    private boolean handleSubmitAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            try {

                if (codeInput.getText().toString().length() == 5) {
                    if (phoneNumber.equals("09000000000")&&
                            codeInput.getText().toString().equals("00000")) {
                        AppPreferences.setPremiumUser(TokenActivity.this, true);
                        startActivity(new Intent(TokenActivity.this, PremiumHomeActivity.class));
                        finish();
                        return true;

                    } else {
                        try {
                            SekehUtils.initialize(getApplicationContext());
                            verifyCode(codeInput.getText().toString());

                        } catch (ValidationFailure validationFailure) {
                            snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
                        }
                    }
                } else {
                    codeInput.startAnimation(shakeAnimation);
                }
            } catch (Exception ex) {
                snackBar.showBpSnackbarWarning(getString(R.string.error2));
            }
        }

        return false;
    }

    private void enableResendButton() {
        resendButton.setEnabled(true);
        resendButton.setAlpha((float) 1.0);
    }

    /**
     * Same effect as enableResendButton; it runs timeoutMillis after each resend click.
     */
    private void restoreResendButton() {
        resendButton.setEnabled(true);
        resendButton.setAlpha((float) 1.0);
    }

    private void onResendClicked(View view) {
        // The SMS consent flow is started before the new code is requested. Resend is then
        // disabled for another timeoutMillis, so clicks within two minutes are blocked.
        startSmsConsent();
        resendActivationCode();
        resendButton.setAlpha((float) 0.2);
        resendButton.setEnabled(false);
        new Handler().postDelayed(this::restoreResendButton, timeoutMillis);
    }

    /**
     * While NetworkUtil reports a VPN, nothing is sent and a warning is shown. Otherwise the next
     * button is disabled until an error re-enables it. The code is then posted together with the
     * invitation code, the phone number and the UUID extra as tracking code.
     */
    private void verifyCode(final String code) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Boolean isVpnActive = NetworkUtil.isVpnConnected(connectivityManager);
        if (isVpnActive) {
            snackBar.showBpSnackbarWarning(getString(R.string.label_vpn));
        } else {
            this.nextButtonLayout.setEnabled(false);
            VerifyRegisterModel verifyModel = new VerifyRegisterModel(code, invitationCode, phoneNumber);
            verifyModel.request.commandParams.trackingCode = getIntent().getStringExtra(RequestParams.ParamKey.UUID.toString());
            new ApiClient<ResponseVerifyModel>().send(new RequestCallback<ResponseVerifyModel>() {
                // Called from the retry dialog to run verifyCode again with the same code; the
                // view argument is not used.
                private void retrySubmit(String code, View view) {
                    verifyCode(code);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // While the request runs, the status icon is replaced by the progress spinner;
                    // each callback below swaps them back.
                    statusIcon.setVisibility(View.INVISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(ResponseVerifyModel response) {
                    verifyResponse = response;
                    FirebaseApp.initializeApp(AppContext.getContext());
                    FirebaseMessaging.getInstance().subscribeToTopic("/topics/news");
                    FirebaseMessaging.getInstance().subscribeToTopic("/topics/android");
                    // ANDROID_POS platforms get one extra topic on top of the news and android
                    // topics.
                    if (SekehUtils.getPlatformName().equals("ANDROID_POS"))
                        FirebaseMessaging.getInstance().subscribeToTopic("/topics/android_pos");

                    // newAccount from the response sets SekehUtils.updatesDisabled, and the
                    // returned clientKey is persisted before the activity reports RESULT_OK and
                    // finishes.
                    SekehUtils.updatesDisabled = verifyResponse.newAccount;
                    AppPreferences.setClientKey(getApplicationContext(), verifyResponse.clientKey);
                    setResult(RESULT_OK);
                    finish();
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.skh_check_withe);
                    progressView.setVisibility(View.INVISIBLE);
                    AnalyticsLogger.logEvent("ivdac");
                }

                @Override
                public void onError(ExceptionModel exceptionModel) {
                    nextButtonLayout.setEnabled(true);

                    try {
                        // A 503 closes the screen and toasts the first server message. Other codes
                        // show the shared error dialog and restore the forward icon.
                        if (exceptionModel.code == 503) {
                            finish();
                            Toast.makeText(AppContext.getContext(), exceptionModel.messages.get(0), Toast.LENGTH_SHORT).show();

                        } else {
                            SekehUtils.showErrorDialog(TokenActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                            statusIcon.setVisibility(View.VISIBLE);
                            statusIcon.setImageResource(R.drawable.skh_forward_w);
                            progressView.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception ex) {

                        // If handling the error throws, e.g. a 503 with an empty messages list, a
                        // retry dialog offers to send the same code again through retrySubmit.
                        SingleEventDialog dialog = new SingleEventDialog().setClickListener(view -> retrySubmit(code, view));
                        dialog.show(getSupportFragmentManager(), "");
                    }
                }
            }, verifyModel.request, ResponseVerifyModel.class, ServiceEndpoint.verifyRegister.getValue());
        }
    }

    /**
     * Requests a new activation code for phoneNumber, sending the same UUID extra as tracking
     * code; like verifyCode, it swaps the status icon for the spinner while the request runs.
     */
    private void resendActivationCode() {


        GenericRequestModel<RegisterCommandParams> sendActivationCodeModel = new GenericRequestModel<>(new RegisterCommandParams(phoneNumber));
        sendActivationCodeModel.commandParams.trackingCode = getIntent().getStringExtra(RequestParams.ParamKey.UUID.toString());

        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                statusIcon.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ResponseModel response) {
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.skh_check_withe);
                progressView.setVisibility(View.INVISIBLE);
                // Confirms the resend with a message dialog shown as a snackbar.
                MessageDialog messageDialog = new MessageDialog(TokenActivity.this);
                messageDialog.setDialogTitle("کد فعال سازی ");
                messageDialog.setMessage(getString(R.string.send_request));
                messageDialog.showSnackBar();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.skh_forward_w);
                progressView.setVisibility(View.INVISIBLE);
                // A 503 closes the screen with a toast of the first message. Other errors show the
                // shared error dialog.
                if (exceptionModel.code == 503) {
                    finish();
                    Toast.makeText(AppContext.getContext(), exceptionModel.messages.get(0), Toast.LENGTH_SHORT).show();
                } else {
                    SekehUtils.showErrorDialog(TokenActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                }
            }
        }, sendActivationCodeModel, ResponseModel.class, ServiceEndpoint.ResendActivationCode.getValue());
    }

    private void showCodeInput() {
        codeInput.setVisibility(View.VISIBLE);
        codeInput.setAnimation(slideInAnimation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for the raw SMS_RECEIVED broadcast each time the screen resumes; onDestroy is
        // where the receiver is unregistered.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver2, intentFilter);
    }

    /**
     * Removes every run of non-digit characters, e.g. "Code: 12345" becomes "12345".
     */
    private static String keepDigits(String input) {
        return input.replaceAll("\\D+", "");
    }

    // Fills in and submits the code from an SMS sent by the verification short code
    public BroadcastReceiver smsReceiver2 = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String smsBody = "";

            // A broadcast with no action throws here, before the comparison and outside the try
            // block below.
            Objects.requireNonNull(intent.getAction());
            if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
                Bundle bundle = intent.getExtras();
                SmsMessage[] smsMessage = null;

                if (bundle != null) {
                    try {
                        // Each PDU is decoded, passing the format extra from API 23 (M) onward.
                        // Any failure while decoding or handling a message is caught and logged,
                        // and the remaining messages are skipped.
                        Object[] pdu_Objects = (Object[]) bundle.get("pdus");
                        Objects.requireNonNull(pdu_Objects);
                        smsMessage = new SmsMessage[pdu_Objects.length];

                        for (int i = 0; i < smsMessage.length; i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String format = intent.getExtras().getString("format");
                                smsMessage[i] = SmsMessage.createFromPdu((byte[]) pdu_Objects[i], format);
                            } else {
                                smsMessage[i] = SmsMessage.createFromPdu((byte[]) pdu_Objects[i]);
                            }
                            String phoneNumber = smsMessage[i].getOriginatingAddress();

                            Objects.requireNonNull(phoneNumber);
                            // From a matching sender, only the first line of the body is kept and
                            // reduced to digits, e.g. "12345\nthanks" becomes "12345". That value
                            // is written into the field and verified at once, without the
                            // five-character check the button applies.
                            if (phoneNumber.contains("741")) {
                                smsBody = smsMessage[i].getMessageBody();
                                String[] message = smsBody.split("\n");
                                smsBody = message[0];
                                smsBody = extractDigits(smsBody);
                                autoFilled = true;
                                codeInput.setText(smsBody);
                                verifyCode(smsBody);
                            }
                        }

                    } catch (Exception e) {
                        Logger.log("Exception caught", e.getMessage());
                    }
                }
            }
        }

    };

    /**
     * Wrapper over keepDigits, used by the SMS receiver.
     */
    private static String extractDigits(String textWithDigits) {
        return keepDigits(textWithDigits);
    }

    @Override
    public void onSmsCodeReceived(String message) {
        codeInput.setText(message);
    }

}
