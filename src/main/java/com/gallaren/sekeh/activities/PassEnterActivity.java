/*
 * Shows a dialog-like screen that confirms a payment by fingerprint or, as an alternative, by
 * password. On API 23 and above it listens for a fingerprint through FingerprintHelper. It starts
 * listening in onResume, stops in onPause, and receives the results through the
 * FingerprintCallback methods. Below API 23 it shows only the password layout. The outcome goes
 * back through static flags on PaymentCardNumberActivity, and every exit path shown here sets
 * RESULT_OK, so the caller reads those flags to tell success from cancel.
 */
package com.gallaren.sekeh.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import fingerprint.FingerprintCallback;
import fingerprint.FingerprintHelper;

public class PassEnterActivity extends AppCompatActivity implements FingerprintCallback {

    /**
     * Created only on API 23 and above. onPause and onResume check the same version before using
     * it, so it is not touched while null on older devices.
     */
    FingerprintHelper fingerprintHelper;
    LinearLayout passLayout, fingerPrintLayout;
    TextView hintText, passText, passCancelText, okText, cancelText;
    EditText passEdit;
    BpSnackBar snackBar = new BpSnackBar(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A transparent window background lets the previous screen show around this dialog layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        // Requesting a window feature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.dialog_fingerprint_enter);
        int currentApiVersion = Build.VERSION.SDK_INT;

        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, which is why both flags are changed first.
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorStatus));
        }

        passLayout = findViewById(R.id.RlPass);
        fingerPrintLayout = findViewById(R.id.RlFingerPrint);
        hintText = findViewById(R.id.TxtHint);
        passText = findViewById(R.id.TxtPass);
        passCancelText = findViewById(R.id.TxtPassCancel);
        okText = findViewById(R.id.TxtOk);
        cancelText = findViewById(R.id.TxtCancel);
        passEdit = findViewById(R.id.EdtPass);

        // Clears both static flags before finishing, so the caller sees neither a passed nor a
        // pending fingerprint request, even though the result code is RESULT_OK.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentCardNumberActivity.fingerprintPassed = false;
                PaymentCardNumberActivity.fingerprintRequested = false;
                setResult(RESULT_OK);
                finish();
            }
        });

        // Switches from the fingerprint prompt to the password entry layout and updates the hint
        // to match.
        passText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerPrintLayout.setVisibility(View.GONE);
                passLayout.setVisibility(View.VISIBLE);
                hintText.setText(getString(R.string.pass_to_pay));
            }
        });

        // On API 23 and above, cancelling the password returns to the fingerprint prompt. Below
        // that there is no fingerprint prompt to return to, so it hides the keyboard and exits the
        // same way as the cancel button.
        passCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    passLayout.setVisibility(View.GONE);
                    fingerPrintLayout.setVisibility(View.VISIBLE);
                    hintText.setText(getString(R.string.touch_sensor_enter));
                } else {
                    PaymentCardNumberActivity.fingerprintPassed = false;
                    PaymentCardNumberActivity.fingerprintRequested = false;
                    SekehUtils.hideKeyboard(PassEnterActivity.this,getCurrentFocus());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        if (currentApiVersion >= Build.VERSION_CODES.M) {
            fingerprintHelper = FingerprintHelper.newInstance(this, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here pairs with startListening in onResume, so the sensor is only watched while
        // this screen is in front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            fingerprintHelper.stopListening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 each resume forces the password layout, since no fingerprint listener
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            fingerprintHelper.startListening();
        else {
            hintText.setText(getString(R.string.pass_to_pay));
            passLayout.setVisibility(View.VISIBLE);
            fingerPrintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a fixed warning snack bar and leaves the screen open, so the password path remains
     * available.
     */
    @Override
    public void onFingerprintNotSupported() {
        snackBar.showBpSnackbarWarning("ورژن اندروید شما از حسگر اثر انگشت پشتیبانی نمی کند");
    }

    @Override
    public void onNoFingerprintEnrolled() {
        snackBar.showBpSnackbarWarning("اثر انگشتی در این موبایل تعریف نشده است.");
    }

    /**
     * Sets only fingerprintPassed; fingerprintRequested keeps whatever value the caller gave it.
     */
    @Override
    public void onAuthenticated(FingerprintManager.CryptoObject cryptoObject) {

        PaymentCardNumberActivity.fingerprintPassed = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAuthenticationFailed() {

    }

    @Override
    public void onError(int errorCode, String message) {

        switch (errorCode) {
            // FingerprintHelper's password error swaps to the password layout, the same view
            // change as tapping the password text.
            case FingerprintHelper.ERROR_USE_PASSWORD:
                passLayout.setVisibility(View.VISIBLE);
                fingerPrintLayout.setVisibility(View.GONE);
                break;
            case 566:
                EditText cardNumberEdit = PaymentCardNumberActivity.cardNumberEdit;
                break;

        }
    }

}
