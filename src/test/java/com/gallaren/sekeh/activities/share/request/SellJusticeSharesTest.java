/*
 * Runs the justice shares sale under Robolectric for a signed-in user. Each step presses btn_next
 * through submit, which waits for the next screen to start and returns it. A national code leads
 * to the code screen, which is filled with the one-time code the server last recorded for that
 * national code. This leads to the holdings, and their confirmation leads to a history receipt. A
 * second test shows a bad national code is refused without leaving the screen.
 */
package com.gallaren.sekeh.activities.share.request;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.share.detail.ShareDetailActivity;
import com.gallaren.sekeh.activities.share.validation.ShareValidationActivity;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job sell-justice-shares: national code, the texted code, the holdings shown, the sale confirmed. */
@RunWith(RobolectricTestRunner.class)
public class SellJusticeSharesTest {
    private static final String NATIONAL_CODE = "0084575948";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
    }

    /**
     * Waiting until a started intent exists before calling next keeps next from reading the screen
     * while the bank's answer is still pending.
     */
    private static Activity submit(Activity screen) {
        screen.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    @Test
    public void verifiedHoldingsAreSold() {
        Activity screen = menu("EDALAT_STOCK_SUBMISSION");
        type(screen.findViewById(R.id.edit_national_code), NATIONAL_CODE);
        Activity code = submit(screen);
        assertEquals(ShareValidationActivity.class, code.getClass());
        // The server records the code it sent under "stock/" plus the national code, and the test
        // types that same value into the code screen.
        type(code.findViewById(R.id.edit_validation_code), host.server.bank().services().lastOtp("stock/" + NATIONAL_CODE));
        Activity detail = submit(code);
        assertEquals(ShareDetailActivity.class, detail.getClass());
        detail.findViewById(R.id.btnNext).performClick();
        // The detail screen's button is not btn_next, so the wait and next are done here, not
        // through submit.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity receipt = next(detail);
        assertEquals(ShowDetailHistoryActivity.class, receipt.getClass());
        // The server must have received a request ending in the sale confirmation path.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.endsWith("stock/justice/sellConfirmation")));
    }

    @Test
    public void invalidNationalCodeIsRefusedOnTheScreen() {
        Activity screen = menu("EDALAT_STOCK_SUBMISSION");
        // This code differs from NATIONAL_CODE only in its last digit, and the screen refuses it
        // itself.
        type(screen.findViewById(R.id.edit_national_code), "0084575949");
        screen.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shows(screen, screen.getString(R.string.enter_nationalCode)));
        // Nothing was started, so the refusal left the user on the form.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }
}
