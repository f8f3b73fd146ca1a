package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;

import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job app-lock-fingerprint: the prompt unlocks with an enrolled finger and tells the payment screen so. */
@RunWith(RobolectricTestRunner.class)
public class PassEnterTest {
    @Test
    public void enrolledFingerUnlocks() {
        ShadowFingerprintManager reader = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        PaymentCardNumberActivity.fingerprintPassed = false;
        Activity prompt = open(PassEnterActivity.class); // nothing in the app starts it: opened as a host would
        reader.authenticationSucceeds();
        idle(50);
        assertTrue(prompt.isFinishing());
        assertTrue(PaymentCardNumberActivity.fingerprintPassed);
    }
}
