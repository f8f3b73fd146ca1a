package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job pay-loan-installment: a contract number, its debt from the bank, an installment paid by card. */
@RunWith(RobolectricTestRunner.class)
public class PayLoanInstallmentTest {
    private static final String PAN = "6104337812345678";
    private static final String CONTRACT = "88001234";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void loan() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "0608", 3_000_000, "Sara Ahmadi");
        host.server.bank().services().issueLoan(PAN, CONTRACT, 5_000_000, 500_000);
    }

    /** Opens the job, types the contract number and lets the bank's answer show its debt. */
    private static Activity contract() {
        Activity screen = menu("LOAN_PAYMENT");
        type(screen.findViewById(R.id.editViewSourceCard), CONTRACT);
        screen.findViewById(R.id.pay).performClick();
        waitFor(() -> shows(screen, "Sara Ahmadi"));
        return screen;
    }

    @Test
    public void installmentIsPaidByCard() {
        Activity screen = contract();
        assertEquals("5,000,000 ریال", ((android.widget.TextView) screen.findViewById(R.id.totalAmount)).getText().toString());
        type(screen.findViewById(R.id.amount_btn), "500000");
        screen.findViewById(R.id.pay).performClick();
        idle(50);
        Activity pay = next(screen);
        assertEquals(PaymentCardNumberActivity.class, pay.getClass());
        Activity receipt = payByCard(pay, PAN, "12345", "321", "06/08");
        waitFor(() -> shows(receipt, "500,000"));
        assertEquals(2_500_000, host.server.bank().balance(PAN));
    }

    @Test
    public void amountOverTheDebtIsRefusedOnTheScreen() {
        Activity screen = contract();
        type(screen.findViewById(R.id.amount_btn), "6000000");
        screen.findViewById(R.id.pay).performClick();
        waitFor(() -> shows(screen, "مبلغ وارد شده از مبلغ کل بدهی بیشتر است."));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
