/*
 * Runs the phone-number login screen: the next button asks for the phone-state permission and then
 * validates the typed number, normalizes it and sends a registration request. A successful reply
 * plays a staggered animation chain and opens TokenActivity; a failure offers a retry dialog. A
 * scan button opens a QR scanner whose result can fill the invitation-code field. Both child
 * screens return through one result launcher, and the shared requestCode field, set just before
 * each launch and kept across recreation, tells the callback which screen answered.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback3.RequestCallback;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.charity.extras.RequestParams;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.validation.LengthValidator;
import app.validation.NonEmptyRegexValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import app.validation.ValidationFailure;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.web.WebViewActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.device.RegisterModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.Predicate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Objects;

public class LoginActivity extends AppCompatActivity {
    Gson gson = new Gson();
    @BindView(R.id.code_btn)
    EditText codeBtn;
    @BindView(R.id.constraint_code)
    ConstraintLayout constraintCode;
    Animation introAnimation, constraintAnimation, codeAnimation, buttonAnimation;
    RelativeLayout nextButton;
    CircularProgressView progressView;
    ImageView payImage;
    private Context context;
    private EditText phoneInput;
    private Disposable disposable;
    private String phoneNumber = "";
    @BindView(R.id.imgScan)
    ImageView imgScan;
    @BindView(R.id.text_term_conditions)
    AppCompatTextView textTermConditions;
    BpSnackBar snackBar;
    /**
     * Set to 1901 before TokenActivity is launched and to the scanner's request code before
     * scanning, because the launcher result carries no request code of its own.
     */
    private int requestCode;
    /**
     * Registered as a field initializer so it is created before the activity starts, which the
     * Activity Result API requires; results other than RESULT_OK are ignored.
     */
    ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == RESULT_OK) {
                                int requestCode = LoginActivity.this.requestCode;
                                // 1901: back from TokenActivity, 49374: back from the scanner
                                if (requestCode == 1901) {
                                    // Rebuilds the normalized number from the input, for example
                                    // "0912 345 6789" becomes "09123456789" and then
                                    // "989123456789", before storing it and restarting at
                                    // SplashActivity.
                                    String phone = phoneInput.getText().toString().replace(" ", "");
                                    phone = phone.replaceAll("^(09|\\+989|00989)", "989");
                                    AppPreferences.setPhoneNumber(getApplicationContext(), phone);
                                    startActivity(new Intent(LoginActivity.this, SplashActivity.class));
                                    finish();
                                } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
                                    Bundle extras = result.getData().getExtras();
                                    String res = Objects.requireNonNull(extras).getString("SCAN_RESULT");
                                    // The scan text is split on commas and field 1 is tested; when
                                    // it starts with the invitation prefix, setScanResult runs,
                                    // otherwise the short handler reports an error.
                                    new ScanDispatcher().withRouter(
                                            new ScanRouter.ScanRouterBuilder()
                                                    .withDelimiter(",")
                                                    .withFieldIndex(1)
                                                    .withPredicateHandler(
                                                            (Predicate<String>) s -> s.startsWith(SekehUtils.invitationCodePrefix),
                                                            data -> setScanResult(res, data)
                                                    )
                                                    .withShortHandler(data -> showScanError(data))
                                                    .build())
                                            .dispatch(res);
                                }
                            }
                        }

                        private void setScanResult(String res, String[] data) {
                            // Strips the invitation prefix from the whole scanned string res, not
                            // from the split fields, and writes the rest into the code field.
                            codeBtn.setText(res.replace(SekehUtils.invitationCodePrefix, ""));
                        }

                        private void showScanError(String[] data) {
                            // A null data array falls back to a generic warning; otherwise its
                            // first element is shown as the error text.
                            if (data != null) {
                                snackBar.showBpSnackbarError(data[0]);
                            } else
                                snackBar.showBpSnackbarWarning(getString(R.string.activity_pay_bill_error4));
                        }
                    }
            );

    private static void onSmsConsentSuccess(Void aVoid) {
        Log.d("SmsRetrieverClient", "onSuccess");
    }

    private static void onSmsConsentFailure(Exception e) {
        Log.d("SmsRetrieverClient", "onFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, since
        // requestWindowFeature must run before the content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Restores the pending request code so a result that arrives after the activity was
        // recreated is still routed correctly.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("requestCode", requestCode);
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Spannable spannableString = new SpannableString(getString(R.string.term_condition_register));

        // Colors and bolds the characters at indexes 25 through 34 of the terms string; the string
        // must be at least 35 characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary2)), 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textTermConditions.setText(spannableString);

        snackBar = new BpSnackBar(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        context = this;


        progressView = findViewById(R.id.progress_view);
        progressView.setVisibility(View.INVISIBLE);

        introAnimation
                = AnimationUtils.loadAnimation(this, R.anim.anim1);

        // The three views each get their own instance of the same animation resource, so the
        // listener set later on constraintAnimation affects only the constraint layout.
        buttonAnimation
                = AnimationUtils.loadAnimation(this,
                R.anim.anim3);
        codeAnimation
                = AnimationUtils.loadAnimation(this,
                R.anim.anim3);
        constraintAnimation
                = AnimationUtils.loadAnimation(this,
                R.anim.anim3);

        phoneInput = findViewById(R.id.phone_btn);
        nextButton = findViewById(R.id.buttonNextFinal);
        payImage = findViewById(R.id.pay);
        phoneInput.setRawInputType(Configuration.KEYBOARD_12KEY);

        // Submission goes through the permission request first; validateAndSubmit runs only from
        // LoginPermissionListener.
        nextButton.setOnClickListener(c -> requestPhoneStatePermission(c));

        // Inserts spaces to group the digits of the phone number while typing
        phoneInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Each setText below fires this method again; the new length is then 6 or 10, so no
            // further space is inserted and the recursion stops.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String text = phoneInput.getText().toString();
                int textlength = phoneInput.getText().length();

                // Keeps a space from being re-added after a deletion, for example when "0912 3" is
                // trimmed back to "0912 ".
                if (text.endsWith(" "))
                    return;

                // Typing the fifth character turns "09123" into "0912 3", and the ninth turns
                // "0912 345 6"-to-be "0912 3456" into "0912 345 6", so a full number reads "0912
                // 345 6789"; the cursor is then moved to the end.
                if (textlength == 5 || textlength == 9) {
                    phoneInput.setText(new StringBuilder(text).insert(text.length() - 1, " ").toString());
                    phoneInput.setSelection(phoneInput.getText().length());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes the registration request captured in onSubscribe so its callbacks do not touch
        // views after the screen is gone.
        if (disposable != null) {
            disposable.dispose();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists which child screen is pending so the restore in onCreate can recover it.
        outState.putInt("requestCode", requestCode);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resets the button icon to the forward arrow, undoing the check mark set after a
        // successful registration.
        payImage.setImageResource(R.drawable.skh_forward_w);
    }

    @OnClick({R.id.imgScan, R.id.text_term_conditions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the privacy page in WebViewActivity using the url and title extras.
            case R.id.text_term_conditions:
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", getString(R.string.privacy_link))
                        .putExtra("title", getString(R.string.privacy)));
                break;
            case R.id.imgScan:
                // The scanner is launched only after the camera permission is granted; a denial
                // shows a warning.
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {

                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                IntentIntegrator si = new IntentIntegrator(
                                        LoginActivity.this);
                                si.setCaptureActivity(ScanActivity.class);
                                si.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                                si.setPrompt(LoginActivity.this.getString(omrecorder.R.string.app_name));
                                si.setCameraId(0);
                                si.setBeepEnabled(false);
                                // Set immediately before launch so the result callback takes the
                                // scanner branch.
                                requestCode = IntentIntegrator.REQUEST_CODE;
                                resultLauncher.launch(si.createScanIntent());
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                try {
                                    snackBar.showBpSnackbarWarning(getString(R.string.permission_denied));
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continues without an explanation, letting the system permission
                                // dialog appear again.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
        }
    }

    private void requestSmsConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        // Starts the SMS user-consent listener with no sender filter; the success and failure
        // listeners only log.
        com.google.android.gms.tasks.Task<Void> task = client.startSmsUserConsent(null);
        task.addOnSuccessListener(c -> onSmsConsentSuccess(c)).addOnFailureListener(e -> onSmsConsentFailure(e));
    }

    private void requestPhoneStatePermission(View v) {

        // Fetches the advertising id before the permission request, ahead of registration.
        SekehUtils.fetchAdvertisingId();

        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new LoginPermissionListener(this)).check();
    }

    void validateAndSubmit() {

        // Both inputs are read before any check; the invitation code itself is never validated.
        String code = codeBtn.getText().toString();
        String phone = phoneInput.getText().toString();

        // A fixed number skips validation and registration
        if (!phone.isEmpty()) {
            String phoneClean = phone.replaceAll(" ", "");
            // The spaces are removed before comparing, so "0900 000 0000" also takes this path,
            // which opens TokenActivity with an empty UUID and no server call.
            if (phoneClean.equals("09000000000")) {
                Intent intent = new Intent(context, TokenActivity.class);
                intent.putExtra(RequestParams.ParamKey.INVITATION_CODE.toString(), code);
                intent.putExtra(RequestParams.ParamKey.PHONE.toString(), phone.replaceAll(" ", ""));
                intent.putExtra(RequestParams.ParamKey.UUID.toString(), "");
                startActivity(intent);
                return;
            }
        }

        SekehUtils.hideKeyboard(this, getCurrentFocus());
        try {
            // Three checks run in order and the first failure throws: the digits-only text must
            // match the pattern, the spaced-free text must start with "09", and it must be exactly
            // 11 characters long.
            new NonEmptyRegexValidator(getString(R.string.activity_contact_error1))
                    .setPattern("(\\+989|989|09|00989)[0-9]{9}")
                    .validate(FormatUtils.keepDigitsOnly(phoneInput.getText().toString()));

            new TrueValidator(getString(R.string.activity_contact_error1))
                    .requireTrue(phoneInput.getText().toString().replace(" ", "").startsWith("09"));

            new LengthValidator(getString(R.string.activity_topup_phone_error))
                    .setLengthRange(11, 11)
                    .validate(phoneInput.getText().toString().replace(" ", ""));

            // Runs after validation, so a bad number is reported before connectivity; a
            // ValidationFailure is shown as the internet error message.
            new NetworkUtil(getApplicationContext()).checkInternetConnection();

            // Converts the leading "09", "+989" or "00989" to "989", for example "09123456789"
            // becomes "989123456789".
            phoneNumber = phoneInput.getText().toString().replace(" ", "").replaceAll("^(09|\\+989|00989)", "989");

            SekehUtils.clearSessionData();

            // With a VPN active registration is refused; otherwise SMS consent starts only where
            // Google Play services are available, then the number is registered.
            if (NetworkUtil.isVpnConnected((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))) {
                snackBar.showBpSnackbarWarning(getString(R.string.label_vpn));
                return;
            } else {
                if (SekehUtils.isGooglePlayAvailable(this)) requestSmsConsent();
                registerPhone(phoneNumber);

                return;
            }

        } catch (ValidationException e) {
            snackBar.showBpSnackbarWarning(e.getMessage());
        } catch (ValidationFailure f) {
            snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
        } catch (Exception exception) {
            snackBar.showBpSnackbarWarning(getString(R.string.error2));
            snackBar.dismiss();
        }
        // Reached only after one of the catches, since every path through the try returns; it
        // makes the button usable again after a failed attempt.
        nextButton.setClickable(true);
    }

    private void registerPhone(String phone) {
        RegisterModel register = new RegisterModel(phone);
        // The tracking code is taken from the request before sending so it can be forwarded to
        // TokenActivity as the UUID extra.
        String trackingCode = register.request.commandParams.trackingCode;
        new ApiClient<ResponseModel>().send(
                new RequestCallback<ResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the subscription for disposal in onDestroy and locks the button
                        // while the request is in flight, showing the spinner in place of the
                        // icon.
                        disposable = d;
                        nextButton.setClickable(false);
                        payImage.setVisibility(View.INVISIBLE);
                        progressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(ResponseModel res) {
                        // Starts the animation chain that ends by opening TokenActivity, and swaps
                        // the spinner for a check mark.
                        animateNextButton(res, trackingCode, phone);
                        payImage.setVisibility(View.VISIBLE);
                        payImage.setImageResource(R.drawable.skh_check_withe);
                        progressView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(ExceptionModel exception) {
                        // Restores the idle button state, then shows an error dialog whose retry
                        // action sends the same normalized number again.
                        payImage.setVisibility(View.VISIBLE);
                        payImage.setImageResource(R.drawable.skh_forward_w);
                        nextButton.setClickable(true);
                        progressView.setVisibility(View.INVISIBLE);
                        SekehUtils.showErrorDialogWithTitle(LoginActivity.this, exception, getSupportFragmentManager(), false,
                                () -> reRegisterPhone(phone),
                                phone);
                    }
                }, register.request, ResponseModel.class,
                ServiceEndpoint.Register.getValue());
    }

    private void reRegisterPhone(String phone) {
        registerPhone(phone);
    }

    /**
     * Starts the three-step animation chain: button now, code field after 150 ms, constraint
     * layout after 300 ms, and TokenActivity at 700 ms.
     */
    private void animateNextButton(ResponseModel res, String trackingCode, String phone) {
        nextButton.startAnimation(buttonAnimation);

        new Handler().postDelayed(() -> animateCodeField(res, phone, trackingCode), 150);
    }

    private void animateCodeField(ResponseModel res, String phone, String trackingCode) {
        codeBtn.startAnimation(codeAnimation);
        new Handler().postDelayed(() -> animateConstraintLayout(res, phone, trackingCode), 150);
    }


    private void animateConstraintLayout(ResponseModel res, String phone, String trackingCode) {
        constraintCode.startAnimation(constraintAnimation);

        AppStorage storage = new AppStorage(getApplicationContext());
        // Stores the premium flag from the response before the next screen opens.
        storage.setSecureFlag(res.isPremiumUser());

        new Handler().postDelayed(() -> launchTokenActivity(res, phone, trackingCode), 400);

    }

    private void launchTokenActivity(ResponseModel res, String phone, String trackingCode) {
        Intent intent = new Intent(context, TokenActivity.class);
        intent.putExtra("mode", res);
        // The invitation code is read at launch time, so edits made during the animation delay are
        // included.
        intent.putExtra(RequestParams.ParamKey.INVITATION_CODE.toString(), codeBtn.getText().toString());
        intent.putExtra(RequestParams.ParamKey.PHONE.toString(), phone);
        intent.putExtra(RequestParams.ParamKey.UUID.toString(), trackingCode);
        // Marks the pending result as coming from TokenActivity, so RESULT_OK saves the number and
        // moves on to SplashActivity.
        this.requestCode = 1901;
        resultLauncher.launch(intent);
        // Attaches the listener that makes the next button clickable again when the constraint
        // layout animation ends.
        constraintAnimation.setAnimationListener(new AnimationEndListener(this));
    }
}
