/*
 * Base activity that reads a one-time numeric code from an incoming SMS through the Google Play
 * services SMS User Consent API and hands it to the subclass's onSmsCodeReceived. When Play
 * services are available, onCreate starts consent listening, onStart registers a broadcast
 * receiver for retrieved SMS, and onStop unregisters it. The receiver passes the consent intent to
 * consentLauncher. Once the user approves, the message text is searched for the first code, which
 * is then delivered.
 */
package sms.consent;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import receiver.SmsBroadcastReceiver;
import androidx.activity.result.contract.ActivityResultContracts;

public abstract class SmsConsentActivity extends AppCompatActivity implements SmsCodeListener {

    private SmsBroadcastReceiver smsReceiver;
    private boolean smsRetrieverEnabled;

    /**
     * Launched with the consent intent from the receiver; a cancelled or empty result delivers
     * nothing, and only an approved result with data carries the SMS text.
     */
    ActivityResultLauncher<Intent> consentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        String message = result.getData().getStringExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE);
                        dispatchSmsMessage(SmsConsentActivity.this,message);
                    }
                }
            }
    );

    /**
     * Static entry used by the launcher callback; it only forwards to the private extractor.
     */
    static void dispatchSmsMessage(SmsConsentActivity smsConsentActivity, String message) {
        smsConsentActivity.extractSmsCode(message);
    }

    /**
     * Takes the first run of five or more digits that ends at a word boundary and is not followed
     * by '*'. For "Code 483920 valid" the code is 483920. "1234" is too short, and "12345*" fails
     * because backtracking finds no boundary. No match means no callback.
     */
    private void extractSmsCode(String message) {
        Pattern pattern = Pattern.compile("\\d{5,}\\b(?!\\*)");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find())
            onSmsCodeReceived(matcher.group(0));
    }

    private static void onConsentSuccess(Void unused) {
        Log.d("SmsRetrieverClient", "onSuccess");
    }

    private static void onConsentFailure(Exception e) {
        Log.d("SmsRetrieverClient", "onFailed");
    }

    /**
     * Called from each onStart, so a new receiver replaces the field and onStop unregisters that
     * one.
     */
    private void registerSmsReceiver() {
        // the receiver hands over the consent intent of a retrieved SMS
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.consentListener = new SmsBroadcastReceiver.ConsentListener() {
            @Override
            public void onConsentIntent(Intent consentIntent) {
                consentLauncher.launch(consentIntent);
            }

            @Override
            public void onFailure() {

            }
        };
        // listen for retrieved SMS messages
        IntentFilter smsFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsReceiver, smsFilter);
    }

    public void startSmsConsent() {
        if (smsRetrieverEnabled) {
            SmsRetrieverClient client = SmsRetriever.getClient(this);
            // A null sender phone number leaves the consent request unfiltered by sender.
            Task<Void> task = client.startSmsUserConsent(null);
            // listen for success
            task.addOnSuccessListener(
                    SmsConsentActivity::onConsentSuccess)
                    // listen for task failure
                    .addOnFailureListener(
                            SmsConsentActivity::onConsentFailure);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before startSmsConsent and read again in onStart and onStop, so
        // registration and unregistration stay paired.
        smsRetrieverEnabled = SekehUtils.isGooglePlayAvailable(this);
        startSmsConsent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (smsRetrieverEnabled)
            registerSmsReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (smsRetrieverEnabled)
            unregisterReceiver(smsReceiver);
    }
}
