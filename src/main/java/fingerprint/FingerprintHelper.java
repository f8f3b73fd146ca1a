package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Listens to the device's fingerprint reader (API 23 and up) for one screen and tells its
 * callback the outcome. When the reader locks after too many tries the callback gets the error
 * ERROR_USE_PASSWORD, so the screen can ask for the password instead.
 */
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    public static final int ERROR_USE_PASSWORD = 456;

    private final FingerprintManager manager;
    private final FingerprintCallback callback;
    private CancellationSignal cancellationSignal;

    private FingerprintHelper(Context context, FingerprintCallback callback) {
        this.manager = context.getSystemService(FingerprintManager.class);
        this.callback = callback;
    }

    public static FingerprintHelper newInstance(Context context, FingerprintCallback callback) {
        return new FingerprintHelper(context, callback);
    }

    public void startListening() {
        if (manager == null || !manager.isHardwareDetected()) {
            callback.onFingerprintNotSupported();
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoFingerprintEnrolled();
            return;
        }
        cancellationSignal = new CancellationSignal();
        manager.authenticate(null, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticated(result.getCryptoObject());
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // A cancel comes from stopListening and is no error for the screen.
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            return;
        }
        boolean locked = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
        callback.onError(locked ? ERROR_USE_PASSWORD : errorCode, String.valueOf(errString));
    }
}
