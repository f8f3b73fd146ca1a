package otpcontract;

import android.content.Context;

/**
 * What the one-time-password screen asks of its presenter.
 */
public interface OtpPresenter {
    void verifyOtp(String otp, String nationalCode);

    void requestOtp(String nationalCode);

    void onPasteFromClipBoard(Context context);
}
