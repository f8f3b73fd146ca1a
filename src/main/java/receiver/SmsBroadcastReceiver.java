/*
 * Turns the SMS Retriever's broadcast into calls on consentListener. A broadcast is ignored when
 * it has another action, has no extras or no status, or arrives while no listener is set. A
 * SUCCESS status passes the consent intent, when there is one, to onConsentIntent. A TIMEOUT
 * status calls onFailure, and other codes are dropped.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever's broadcast: a retrieved message hands its consent intent to the
 * listener, a timeout reports a failure.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set by the owner; while it is null, every broadcast is dropped.
     */
    public ConsentListener consentListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null || consentListener == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // The consent intent is the one the owner starts to ask the user to share the
                // message; if it is missing, no callback is made at all.
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                if (consentIntent != null) {
                    consentListener.onConsentIntent(consentIntent);
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                consentListener.onFailure();
                break;
            default:
                break;
        }
    }

    public interface ConsentListener {
        void onConsentIntent(Intent consentIntent);

        void onFailure();
    }
}
