/*
 * Runs a SafetyNet attestation for the given activity and shows the root warning when the device
 * fails it. setActivity starts the request with a nonce made from a timestamp string with random
 * salt. On success, verifyAttestation decodes the JWS payload into an AttestationStatement. The
 * warning appears only when CTS profile match and basic integrity are both false and the stored
 * root-check preference is false.
 */
package com.gallaren.sekeh.activities.main;

import android.app.Activity;
import android.util.Base64;

import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.AttestationStatement;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SaltedBytes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.gson.Gson;

import java.util.Objects;

import app.main.ActivityAware;
import app.main.MainView;

class SafetyNetChecker implements ActivityAware {
    MainView listener;

    SafetyNetChecker(MainView listener) {
        this.listener = listener;
    }

    @Override
    public void setActivity(Activity activity) {
        SafetyNetClient client = SafetyNet.getClient(activity);
        byte[] nonce = SaltedBytes.prependRandomSalt("Safety Net Sample: " + System.currentTimeMillis());
        Objects.requireNonNull(nonce);

        // The success listener is scoped to the activity and is removed when the activity stops;
        // no failure listener is attached, so a failed request shows nothing.
        client.attest(nonce, AppContext.apiKey)
                .addOnSuccessListener(activity, response -> verifyAttestation(activity, response));
    }


    private void verifyAttestation(Activity activity, SafetyNetApi.AttestationResponse response) {
        // The JWS payload is the second dot-separated part
        String json = new String(Base64.decode(response.getJwsResult().split("\\.")[1], Base64.URL_SAFE));
        AttestationStatement safetyNetResult = new Gson().fromJson(json, AttestationStatement.class);
        // All three conditions must hold, so passing either check, or the preference being true,
        // suppresses the warning.
        if (!safetyNetResult.isCtsProfileMatch()
                && !safetyNetResult.hasBasicIntegrity()
                && !AppPreferences.getRootCheck(activity)) {
            listener.showUpdateDialog();
        }
    }
}
