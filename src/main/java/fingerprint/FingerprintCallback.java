package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

/**
 * What a fingerprint reader tells the screen that listens: no reader or no enrolled finger, a
 * match, a failed try or an error.
 */
public interface FingerprintCallback {
    void onFingerprintNotSupported();

    void onNoFingerprintEnrolled();

    void onAuthenticated(FingerprintManager.CryptoObject cryptoObject);

    void onAuthenticationFailed();

    void onError(int errorCode, String message);
}
