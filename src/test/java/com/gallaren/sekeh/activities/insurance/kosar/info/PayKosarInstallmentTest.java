/*
 * Pays a cash-desk loan installment by card. A shared helper picks the first cash desk from a
 * bottom sheet, types a loan number and opens the loan detail. After that, each test either pays
 * the due amount or taps next with no amount. Setup signs in and issues a funded card before each
 * test, so every test starts from the same balance.
 */
package com.gallaren.sekeh.activities.insurance.kosar.info;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.utils.FormatUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job pay-kosar-installment: a cash desk and loan number, the installment due, paid by card. */
@RunWith(RobolectricTestRunner.class)
public class PayKosarInstallmentTest {
    /**
     * This card number is used both when issuing the card and when paying. The PIN, CVV2 and
     * expiry typed at payment must match those issued in card(), with 0608 typed as 06/08.
     */
    private static final String PAN = "6104337812345678";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void card() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "0608", 90_000_000, "Sara Ahmadi");
    }

    /** Picks the first cash desk, types the loan number and opens the loan's details. */
    private static Activity loan() {
        FragmentActivity screen = (FragmentActivity) menu("KOSAR_INSURANCE");
        screen.findViewById(R.id.txtBranchCode).performClick();
        // The cash-desk list is a fragment sheet, so the pick waits until a fragment is attached.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 0);
        pickFromSheet(screen, 0);
        type(screen.findViewById(R.id.edtLoanId), "445566");
        screen.findViewById(R.id.buttonNext).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    @Test
    public void dueInstallmentIsPaidByCard() {
        Activity detail = loan();
        detail.findViewById(R.id.rbDuePriceTitle).performClick();
        // The due amount is read from the amount field after the due option is chosen, with
        // separators stripped (1,250,000 becomes 1250000). The balance check therefore uses
        // whatever the screen filled in.
        long due = Long.parseLong(FormatUtils.keepDigitsOnly(((EditText) detail.findViewById(R.id.edtAmount)).getText().toString()));
        detail.findViewById(R.id.buttonNext).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity pay = next(detail);
        assertEquals(PaymentCardNumberActivity.class, pay.getClass());
        payByCard(pay, PAN, "12345", "321", "06/08");
        assertEquals(90_000_000 - due, host.server.bank().balance(PAN));
    }

    @Test
    public void emptyAmountIsRefusedOnTheScreen() {
        Activity detail = loan();
        detail.findViewById(R.id.buttonNext).performClick();
        waitFor(() -> shows(detail, detail.getString(R.string.enter_amount)));
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }
}
