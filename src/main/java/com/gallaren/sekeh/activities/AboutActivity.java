/*
 * Shows the About screen: onCreate colors the status bar, fills in the app's version name and
 * code, and connects the buttons. Two call views open the dialer on a fixed number. Three email
 * views compose a feedback mail whose subject and body carry the stored phone number and device
 * details. The web button opens a page through SekehUtils, and back closes the activity.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import omrecorder.R;

public class AboutActivity extends AppCompatActivity {
    /**
     * Builds an ACTION_SEND intent of type message/rfc822 so that the chooser offers mail clients.
     * If none can take it, the ActivityNotFoundException is caught and nothing is shown.
     */
    private void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + AppPreferences.getPhoneNumber(this));
        intent.putExtra(Intent.EXTRA_TEXT, buildEmailBody());
        try {
            startActivity(Intent.createChooser(intent, "ارسال ایمیل"));
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * NewApi is suppressed because setStatusBarColor needs API 21 and is called here without a
     * version check.
     */
    @Override
    @SuppressLint({"NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.gallaren.eskeef.R.layout.activity_about);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added and
        // FLAG_TRANSLUCENT_STATUS cleared, which is why both flags are set before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, com.gallaren.eskeef.R.color.colorMainArc2));

        TextView textViewVersion = (TextView) findViewById(com.gallaren.eskeef.R.id.version);

        ImageButton backButton = (ImageButton) findViewById(com.gallaren.eskeef.R.id.back);
        TextView btnTel = (TextView) findViewById(com.gallaren.eskeef.R.id.btn_tel);
        LinearLayout btnWeb = (LinearLayout) findViewById(com.gallaren.eskeef.R.id.btn_web);
        TextView btnEmail = (TextView) findViewById(com.gallaren.eskeef.R.id.btn_email);

        ImageView btnTel1 = (ImageView) findViewById(com.gallaren.eskeef.R.id.btn_tel1);
        ImageView btnEmail1 = (ImageView) findViewById(com.gallaren.eskeef.R.id.btn_email1);
        TextView txtEmail = (TextView) findViewById(com.gallaren.eskeef.R.id.mail);

        btnTel1.setOnClickListener(createCallClickListener());
        btnEmail1.setOnClickListener(this::onFeedbackClicked);
        txtEmail.setOnClickListener(this::onEmailClicked);
        backButton.setOnClickListener(this::onBackClicked);

        Context context = getApplicationContext();
        context.getPackageManager();
        context.getPackageName();
        String versionName = SekehUtils.getVersionNameOrEmpty(this);
        String versionCode = SekehUtils.getVersionCode(this);

        // Shown as the name followed by the code in parentheses: versionName 3.1 and versionCode
        // 40 give "3.1 (40)".
        textViewVersion.setText(String.format("%s (%s)", versionName, versionCode));


        btnTel.setOnClickListener(createCallClickListener());
        btnWeb.setOnClickListener(this::onWebClicked);
        btnEmail.setOnClickListener(this::onMailClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * After a heading line and a blank line, writes one label-and-value line each for the phone
     * number, manufacturer, model, Android release and two fixed version strings.
     */
    private String buildEmailBody() {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String os = "Android " + Build.VERSION.RELEASE;
        return "محتوای درخواست: \n\nشماره موبایل: " + AppPreferences.getPhoneNumber(this) + "\n"
                + "نوع گوشی: " + manufacturer + "\n"
                + "مدل گوشی: " + model + "\n"
                + "سیستم عامل: " + os + "\n"
                + "شماره نسخه: " + "2.14" + "\n"
                + "شماره کامپایل نسخه: " + "25" + "\n";
    }

    /**
     * Each call creates its own ACTION_VIEW tel: intent, which opens the dialer with the number
     * filled in and needs no call permission.
     */
    private View.OnClickListener createCallClickListener() {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:02100000000"));
        return v -> {
            startIntentOrWarn(intent, v);
        };
    }



    /**
     * Any exception from startActivity, such as a device with no dialer, becomes a warning dialog
     * instead of a crash.
     */
    private void startIntentOrWarn(Intent intent, View v) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            new SekehDialog(AboutActivity.this).showBpSnackBarWarning("دستگاه شما قادر به برقراری تماس تلفنی نمی باشد.").show(getSupportFragmentManager(), "");
        }

    }

    /**
     * The feedback icon, the email text and the email button all lead into the same
     * sendFeedbackEmail flow.
     */
    private void onFeedbackClicked(View view) {
        sendFeedbackEmail();
    }

    private void onEmailClicked(View view) {
        sendFeedbackEmail();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onWebClicked(View view) {
        // Hands the site address and a page title to SekehUtils.openWebView.
        SekehUtils.openWebView(this, "http://www.company.example", "درباره ما");
    }

    private void onMailClicked(View view) {
        sendFeedbackEmail();
    }
}
