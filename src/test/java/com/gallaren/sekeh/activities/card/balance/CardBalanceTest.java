/*
 * Tests the card balance and credit balance inquiries, both of which open the statement result
 * screen. It also covers a missing PIN2 and how an answer time is formatted. setUp signs in, saves
 * a profile with a national code and issues one card with a 2,345,000 balance, whose PIN2, CVV2
 * and expiry are the values fill types. The credit test adds a credit line and picks the first
 * account from a dialog list that accounts finds among the activity's fragments.
 */
package com.gallaren.sekeh.activities.card.balance;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ShowStatmentInqueryActivity;
import com.gallaren.sekeh.utils.SekehUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.CardScreens.*;

/** Jobs card-balance and credit-card-balance (StatmentInquiryActivity), and a missing PIN2. */
@RunWith(RobolectricTestRunner.class)
public class CardBalanceTest {
    private static final String PHONE = "09121234567";
    private static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void setUp() {
        // The profile below is saved under the same phone, so it belongs to the signed-in user.
        Session.signIn(host, PHONE);
        // the profile the user filled in (edit-profile) names the national code the inquiry needs
        host.server.bank().saveProfile(PHONE, "سارا", "احمدی", "0012345678");
        // The arguments match fill: PIN2 12345, CVV2 321, and expiry 140608, which fill writes as
        // 1406/08.
        host.server.issueCard(PAN, "12345", "321", "140608", 2_345_000, "Sara Ahmadi");
    }

    @Test
    public void cardBalanceShowsTheBankBalance() {
        Activity inquiry = openMenu("CARD_BALANCE");
        fill(inquiry, "12345");
        // the PIN's paste control shows once a dynamic PIN is asked
        View paste = inquiry.findViewById(R.id.imgDynamicPinPaste);
        assertFalse(paste.isShown());
        // Asking for a dynamic PIN is what makes the paste control visible.
        tap(inquiry, R.id.dynamicpinlayout);
        waitFor(paste::isShown);
        tap(inquiry, R.id.pay);
        Activity result = next(inquiry);
        assertEquals(ShowStatmentInqueryActivity.class, result.getClass());
        // The 2,345,000 balance is shown with thousands separators.
        assertTrue(shows(result, "2,345,000"));
    }

    @Test
    public void creditBalanceShowsWhatIsLeftOfTheCreditLine() {
        // A 50,000,000 line with 12,000,000 of it used, so the result must show 50,000,000 −
        // 12,000,000 = 38,000,000 left.
        host.server.bank().services().issueCreditLine(PAN, 50_000_000, 12_000_000);
        Activity inquiry = openMenu("CREDIT_BALANCE");
        fill(inquiry, "12345");
        tap(inquiry, R.id.pay);
        // the bank answers the card's credit accounts; the user picks the first
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = accounts((FragmentActivity) inquiry)) != null && list[0].getChildCount() > 0);
        // Clicking the first row picks that account and opens the result screen.
        list[0].getChildAt(0).performClick();
        Activity result = next(inquiry);
        assertEquals(ShowStatmentInqueryActivity.class, result.getClass());
        assertTrue(shows(result, "38,000,000"));
    }

    @Test
    public void missingPin2ShowsTheMessageAndStays() {
        Activity inquiry = openMenu("CARD_BALANCE");
        fill(inquiry, "");
        tap(inquiry, R.id.pay);
        waitFor(() -> shows(inquiry, "رمز دوم کارت را وارد کنید"));
        assertFalse(inquiry.isFinishing());
        // No request path names balance, so the empty PIN2 is caught on the device.
        assertTrue(host.server.requests().stream().noneMatch(r -> r.path.contains("balance")));
    }

    @Test
    public void answerTimeWithoutAnOffsetIsShownLikeOneWithIt() {
        // The same time, with the +0330 offset and without any offset, must format to the same
        // text.
        assertEquals(SekehUtils.formatPersianDateAndTime("2026-12-16 10:20:30+0330"),
                SekehUtils.formatPersianDateAndTime("2026-12-16 10:20:30"));
    }

    /**
     * Types the card number, PIN2 and CVV2, and writes the expiry straight into the year field. An
     * empty pin2 leaves the PIN2 field blank.
     */
    private static void fill(Activity inquiry, String pin2) {
        type(inquiry, R.id.editViewSourceCard, PAN);
        type(inquiry, R.id.editViewSecPin, pin2);
        type(inquiry, R.id.editViewCvv2, "321");
        ((TextView) inquiry.findViewById(R.id.editViewYear)).setText("1406/08");
    }

    /**
     * Returns the rclList of the first fragment that is a dialog fragment with a live dialog.
     * While no dialog has appeared it returns null, which keeps the caller's waitFor polling.
     */
    private static RecyclerView accounts(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                return ((DialogFragment) f).getDialog().findViewById(R.id.rclList);
        return null;
    }
}
