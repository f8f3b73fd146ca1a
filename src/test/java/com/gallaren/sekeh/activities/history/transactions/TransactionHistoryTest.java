/*
 * Tests the transaction history screens. The first test pays a 230,000 bill by card and finds it
 * once in the drawer's history with today's Persian date. It reopens the receipt, hides and
 * restores the row with the filter, and deletes it with a long press. The second test opens the
 * older history screen directly, waits for its list, and checks that the filter button starts the
 * filter screen.
 */
package com.gallaren.sekeh.activities.history.transactions;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ActivityHistory;
import com.gallaren.sekeh.transaction.FilterHistoryActivity;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.JalaliDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

import testing.BankHost;
import testing.PayFlow;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job transaction-history: a paid bill is listed with its Persian date, its receipt reopened, filtered out and back, and the row deleted on the server. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void paidBillIsListedOpenedAndDeleted() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        Activity home = home(host, PHONE);
        // Builds a bill id and payment id pair for a 230,000 bill; the first entry goes in the
        // bill field and the second in the payment field.
        String[] bill = PayFlow.bill(7654321, 230_000, 1);
        Activity bills = menu(home, "BILL_PAYMENT");
        tap(bills, R.id.btn_other_bill);
        type(bills, R.id.bill_btn, bill[0]);
        type(bills, R.id.payment_btn, bill[1]);
        tap(bills, R.id.buttonNext);
        // The payment creates the history entry the rest of the test works on.
        payByCard(next(bills));

        FragmentActivity history = (FragmentActivity) drawer(home, R.string.drawer_history);
        assertEquals(HistoryListActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Exactly one row showing 230,000 means the paid bill is the only entry listed.
        waitFor(history, () -> list.getAdapter() != null && list.getChildCount() == 1 && shows(history, "230,000"));
        // the row shows the day as a Persian date, then the time
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Tehran"));
        // Today in the Tehran zone is turned into a Persian date, followed by a space because the
        // row shows the time after it.
        assertTrue(shows(history, new JalaliDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).toIranianString() + " "));

        tapRow(list, 0);
        Activity receipt = next(history);
        assertEquals(ShowDetailHistoryActivity.class, receipt.getClass());
        waitForText(receipt, "230,000");

        // the filter: failed payments only hides the paid bill; reset brings it back
        tap(history, R.id.filterHistory);
        ((CompoundButton) inDialog(history, R.id.switchExcelent2)).setChecked(true);
        // Applies the failed-payments filter; the paid bill no longer matches, so the list must
        // become empty.
        inDialog(history, R.id.buttonNext).performClick();
        waitFor(history, () -> list.getChildCount() == 0);
        tap(history, R.id.filterHistory);
        // Reset clears the filter and the single row must return.
        inDialog(history, R.id.reset_filter).performClick();
        waitFor(history, () -> list.getChildCount() == 1);

        // A long press asks for confirmation; yes removes the row and sends the remove request
        // checked below.
        list.getChildAt(0).performLongClick();
        tapText(history, history.getString(R.string.activity_check_yes));
        waitFor(history, () -> list.getChildCount() == 0);
        assertTrue(paths(host).contains("v1/account/transaction/remove"));
    }

    @Test
    public void oldHistoryScreenBuildsItsListWhenTheServerAnswers() {
        Session.signIn(host, PHONE);
        ActivityHistory old = open(ActivityHistory.class);
        RecyclerView list = old.findViewById(R.id.recyclerView);
        // Waits until the old screen has requested the transactions and its list has an adapter.
        waitFor(old, () -> paths(host).contains("v1/account/transaction/get") && list.getAdapter() != null);
        tap(old, R.id.filterHistory);
        // started reads the intent the old screen fired, which must target FilterHistoryActivity.
        assertEquals(FilterHistoryActivity.class.getName(), started(old).getComponent().getClassName());
    }
}
