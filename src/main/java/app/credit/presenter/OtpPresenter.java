package app.credit.presenter;

/**
 * the presenter for otp view
 */
public interface OtpPresenter {
    /**
     * Implementations request a fresh code and restart the countdown on success.
     */
    void start2();

    /**
     * @param otp      otp code
     * @param isRuleAccepted  accepted rule
     */
    void submitOtp(String otp, boolean isRuleAccepted);

    void destroy();
}
