/*
 * Covers the credit score report job against the BankHost fake server. A shared helper picks the
 * first service and submits a mobile number and national code. On success the OTP screen opens;
 * the test reads the code the fake service texted, accepts the terms and pays by card. For a bad
 * national code it expects a message, no new screen and no validation request. The @Before method
 * signs in and issues the card used for payment.
 */
package com.gallaren.sekeh.activities.credit;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.credit.otp.CreditOtpActivity;
import app.charity.extras.RequestParams;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job credit-score-report: a service, mobile and national code, the texted code, the report paid by card. */
@RunWith(RobolectricTestRunner.class)
public class CreditScoreReportTest {
    /**
     * Card number shared by issueCard, payByCard and the balance check.
     */
    private static final String PAN = "6104337812345678";
    private static final String NATIONAL_CODE = "0084575948";

    @Rule
    public BankHost host = new BankHost();

    /**
     * Runs before each test: signs in with the mobile number and gives the card 1,000,000 so the
     * report's charge can be measured.
     */
    @Before
    public void card() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "0608", 1_000_000, "Sara Ahmadi");
    }

    /** Chooses the first service and types the owner's mobile and national code. */
    private static Activity personalData(String mobile, String nationalCode) {
        Activity services = menu("USER_CREDIT_SCORE");
        tapRow(services.findViewById(R.id.rclItems), 0);
        Activity input = next(services);
        type(input.findViewById(R.id.edtPhone), mobile);
        type(input.findViewById(R.id.edtNationalCode), nationalCode);
        // btnPay submits the personal data; the helper returns the input screen so each test can
        // see what it does next.
        input.findViewById(R.id.btnPay).performClick();
        idle(50);
        return input;
    }

    @Test
    public void reportIsPaidByCardAfterTheTextedCode() {
        Activity input = personalData("09121234567", NATIONAL_CODE);
        // The validation check answers asynchronously, so the test waits until the input screen
        // has started another activity.
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        Activity otp = next(input);
        assertEquals(CreditOtpActivity.class, otp.getClass());
        // The OTP screen receives the CheckValidationResponse in its intent; its requestId is the
        // key under which the fake service stored the texted code.
        CheckValidationResponse check = (CheckValidationResponse) otp.getIntent()
                .getSerializableExtra(RequestParams.ParamKey.VALIDATION_CHECK_RESPONSE.name());
        type(otp.findViewById(R.id.edtOtp), host.server.bank().services().lastOtp(check.requestId));
        // The terms radio is checked before pay.
        otp.findViewById(R.id.radio_terms).performClick();
        idle(50);
        otp.findViewById(R.id.btnPay).performClick();
        idle(50);
        Activity pay = next(otp);
        assertEquals(PaymentCardNumberActivity.class, pay.getClass());
        // The expiry is typed as "06/08" for the card issued with "0608".
        payByCard(pay, PAN, "12345", "321", "06/08");
        // 1,000,000 minus 750,000 left means the report cost 250,000.
        assertEquals(750_000, host.server.bank().balance(PAN));
    }

    @Test
    public void wrongNationalCodeIsRefusedOnTheScreen() {
        Activity input = personalData("09121234567", "0084575949");
        // Waits for the invalid-code message shown on the input screen.
        waitFor(() -> shows(input, "\u06a9\u062f \u0645\u0644\u06cc \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"));
        assertNull(shadowOf(input).peekNextStartedActivity());
        // Zero customer-validation/check requests shows the code was refused on the device.
        assertEquals(0, host.server.requests().stream().filter(r -> r.path.contains("customer-validation/check")).count());
    }
}
