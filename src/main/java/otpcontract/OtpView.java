/*
 * Lists the calls a one-time-password presenter makes on its screen: the wait state, errors with a
 * retry action, snack messages, the resend countdown and button, the code itself, the title and
 * navigation.
 */
package otpcontract;

import android.os.Bundle;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * The one-time-password screen, as its presenter drives it.
 */
public interface OtpView {
    void showResendButton();

    void setResendTimerText(String text);

    void dismissWait();

    void setOtp(String otp);

    void setTitle(String title);

    void showError(ExceptionModel exceptionModel, Runnable retryAction);

    void showMsg(int resId, SnackMessageType snackMessageType);

    void showWait();

    void startActivity(Class activity, Bundle bundle);

    void startTimer();
}
