/*
 * Runs the loan installment job under Robolectric. The @Before method signs in and issues a
 * 3,000,000 card with a loan on contract 88001234. contract() types the contract number and
 * presses pay once, which shows the bank's debt and the holder's name. The same pay button,
 * pressed again with an amount, either opens card payment or refuses an amount above the debt. A
 * further test picks the contract through a saved card's contract list after opening another
 * contract's details.
 */
package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        // The card starts with 3,000,000, and the installment test's balance check is worked from
        // that.
        host.server.bank().issueCard(PAN, "12345", "321", "0608", 3_000_000, "Sara Ahmadi");
        // The 5,000,000 here is the debt the screen shows as its total, and the other tests rely
        // on it.
        host.server.bank().services().issueLoan(PAN, CONTRACT, 5_000_000, 500_000);
    }

    /** Opens the job, types the contract number and lets the bank's answer show its debt. */
    private static Activity contract() {
        Activity screen = menu("LOAN_PAYMENT");
        type(screen.findViewById(R.id.editViewSourceCard), CONTRACT);
        // The first press of pay with only a contract number asks the bank for the debt, and the
        // holder's name appearing marks the answer's arrival.
        screen.findViewById(R.id.pay).performClick();
        waitFor(() -> shows(screen, "Sara Ahmadi"));
        return screen;
    }

    @Test
    public void installmentIsPaidByCard() {
        Activity screen = contract();
        assertEquals("5,000,000 ریال", ((android.widget.TextView) screen.findViewById(R.id.totalAmount)).getText().toString());
        type(screen.findViewById(R.id.amount_btn), "500000");
        // This second press, now with an amount, goes to payment. The short idle lets the click
        // finish before the started screen is read.
        screen.findViewById(R.id.pay).performClick();
        idle(50);
        Activity pay = next(screen);
        assertEquals(PaymentCardNumberActivity.class, pay.getClass());
        // The expiry typed here, 06/08, is the 0608 the card was issued with.
        Activity receipt = payByCard(pay, PAN, "12345", "321", "06/08");
        waitFor(() -> shows(receipt, "500,000"));
        // 3,000,000 - 500,000 = 2,500,000, so only the installment left the card.
        assertEquals(2_500_000, host.server.bank().balance(PAN));
    }

    /** One contract's details opened in the card's list, then another contract picked: the screen shows the picked one's debt. */
    @Test
    public void contractPickedAfterAnotherOnesDetailsShowsItsOwnDebt() throws Exception {
        // A second card holds both contracts: CONTRACT with a debt of 5,000,000 and other with
        // 2,000,000. It is saved under the signed-in phone so the card list can offer it.
        String mellat = "6104337812345674", other = "88005678";
        host.server.bank().issueCard(mellat, "12345", "321", "0608", 3_000_000, "Sara Ahmadi");
        host.server.bank().saveCard("09121234567", mellat, "Mellat");
        host.server.bank().services().issueLoan(mellat, CONTRACT, 5_000_000, 500_000);
        host.server.bank().services().issueLoan(mellat, other, 2_000_000, 200_000);
        Activity screen = menu("LOAN_PAYMENT");
        tap(screen, R.id.buttonCards);
        pick(screen, cards -> {
            RecyclerView list = cards.findViewById(R.id.cardList);
            waitFor(() -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.layoutCard).performClick();
        });
        pick(screen, contracts -> {
            RecyclerView rows = contracts.findViewById(R.id.lstItems);
            waitFor(() -> rows.getChildCount() == 2);
            // mine ends as the index of CONTRACT's row, the one whose details stay closed.
            int mine = 0;
            // The wait above confirms exactly two rows, so the loop visits both: it opens other's
            // details and remembers the remaining row.
            for (int i = 0; i < 2; i++) {
                View row = rows.getChildAt(i);
                if (((TextView) row.findViewById(R.id.contractNumber)).getText().toString().startsWith(other))
                    row.findViewById(R.id.detailsShow).performClick();
                else mine = i;
            }
            // other's 2,000,000 debt showing proves its details are open before the other contract
            // is picked.
            waitForText(contracts, "مبلغ کل بدهی: 2,000,000 ریال");
            rows.scrollToPosition(mine); // the open details may push the other row below the list's end
            idle(50);
            tapText(contracts, CONTRACT);
        });
        // The picked contract's number lands in the contract field, and the total must then switch
        // to its own 5,000,000 and not keep other's 2,000,000.
        assertEquals(CONTRACT, ((TextView) screen.findViewById(R.id.editViewSourceCard)).getText().toString());
        waitFor(() -> ((TextView) screen.findViewById(R.id.totalAmount)).getText().toString().equals("5,000,000 ریال"));
    }

    @Test
    public void amountOverTheDebtIsRefusedOnTheScreen() {
        Activity screen = contract();
        // 6,000,000 is above the 5,000,000 debt.
        type(screen.findViewById(R.id.amount_btn), "6000000");
        screen.findViewById(R.id.pay).performClick();
        waitFor(() -> shows(screen, "مبلغ وارد شده از مبلغ کل بدهی بیشتر است."));
        // No payment screen was started and the screen stays open, so the refusal happened before
        // any payment.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
