package timer;

/**
 * A screen with a resend countdown: the countdown replaces the resend button while it runs, and
 * the button comes back when it ends.
 */
public interface TimerView {
    void startTimer();

    void showResendTimer(String text);

    void showResendButton();
}
