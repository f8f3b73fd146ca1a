/*
 * Exercises the contract-repayment screen, which is opened directly by its class. A helper issues
 * a funded card and a loan, types the contract number and waits for the bank's answer to fill in
 * the due amount. Tests then pay the installment, refuse empty or zero amounts, reach the contract
 * through the saved-card and contract pickers, or add a card from the card list. Balances are
 * checked against the card's starting funds.
 */
package com.gallaren.sekeh.activities.insurance.mellat.detail;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static testing.Screens.*;

/** Job mellat-facility-repayment (unreached: opened by its intent): a contract's debt from the bank (typed, or picked from a card's contracts), an installment paid by card. */
@RunWith(RobolectricTestRunner.class)
public class MellatFacilityRepaymentTest {
    /**
     * Contract number shared by the issued loan, the typed field and the picked row, so every
     * route inquires about the same debt.
     */
    private static final String CONTRACT = "77001234";

    @Rule
    public BankHost host = new BankHost();

    /** Opens the screen, types the contract number and lets the bank's answer show its debt. */
    private Activity contract() {
        home(host, PHONE);
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 4_000_000, "Sara Ahmadi");
        // The loan has a total of 6,000,000 and an installment due of 750,000. Both appear on the
        // screen with commas and the currency word.
        host.server.bank().services().issueLoan(PAN, CONTRACT, 6_000_000, 750_000);
        Activity screen = open(MellatContractActivity.class);
        type(screen, R.id.editViewSourceCard, CONTRACT);
        tap(screen, R.id.pay);
        // Waiting on the due-amount text, rather than on a network call, ensures the inquiry's
        // answer is bound to the screen before the tests tap anything.
        waitFor(screen, () -> ((TextView) screen.findViewById(R.id.dueAmount)).getText().toString().equals("750,000 ریال"));
        return screen;
    }

    @Test
    public void dueInstallmentIsPaidByCard() {
        Activity screen = contract();
        assertEquals("6,000,000 ریال", ((TextView) screen.findViewById(R.id.totalAmount)).getText().toString());
        tap(screen, R.id.rb1); // the installment due
        tap(screen, R.id.pay);
        Activity pay = next(screen);
        assertEquals(PaymentCardNumberActivity.class, pay.getClass());
        Activity receipt = payByCard(pay);
        waitForText(receipt, "750,000");
        // 4,000,000 minus the 750,000 installment leaves 3,250,000.
        assertEquals(4_000_000 - 750_000, host.server.bank().balance(PAN));
    }

    /** The cards route: a Mellat card of the user's, its contracts, one contract's details, then its installment paid. */
    @Test
    public void contractPickedFromACardIsPaid() throws Exception {
        String mellat = "6104337812345674";
        home(host, PHONE);
        host.server.bank().issueCard(mellat, PIN2, CVV2, "140512", 4_000_000, "Sara Ahmadi");
        // The card is saved for the phone as well as issued, so it appears in the user's card
        // list.
        host.server.bank().saveCard(PHONE, mellat, "Mellat");
        host.server.bank().services().issueLoan(mellat, CONTRACT, 6_000_000, 750_000);
        Activity screen = open(MellatContractActivity.class);
        tap(screen, R.id.buttonCards);
        pick(screen, cards -> {
            RecyclerView list = cards.findViewById(R.id.cardList);
            waitFor(() -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.layoutCard).performClick();
        });
        pick(screen, contracts -> {
            tapText(contracts, "مشاهده جزئیات");
            waitForText(contracts, "نام دارنده تسهیلات: Sara Ahmadi");
            tapText(contracts, CONTRACT);
        });
        assertEquals(CONTRACT, ((TextView) screen.findViewById(R.id.editViewSourceCard)).getText().toString());
        assertEquals("750,000 ریال", ((TextView) screen.findViewById(R.id.dueAmount)).getText().toString());
        tap(screen, R.id.pay); // the picked contract is inquired once more
        // The contract-info path is seen twice: once when the contract picker loaded the details,
        // and once for this inquiry. Waiting for the count keeps the test from tapping before the
        // second answer arrives.
        waitFor(() -> paths(host).stream().filter(p -> p.endsWith("loan/contractInfo")).count() == 2);
        settle();
        started(screen); // the card and contract pickers, already answered
        tap(screen, R.id.rb1);
        tap(screen, R.id.pay);
        // Payment uses this test's own card number instead of the default one, with the standard
        // PIN2, CVV2 and expiry.
        Activity receipt = payByCard(next(screen), mellat, PIN2, CVV2, EXPIRY);
        waitForText(receipt, "750,000");
        assertEquals(4_000_000 - 750_000, host.server.bank().balance(mellat));
    }

    /** A card added from the card list's add button joins that list and is picked from it. */
    @Test
    public void cardAddedInTheCardListJoinsIt() {
        home(host, PHONE);
        Activity screen = open(MellatContractActivity.class);
        tap(screen, R.id.buttonCards);
        pick(screen, cards -> {
            tap(cards, R.id.imageViewAdd);
            pick(cards, add -> {
                type(add, R.id.editTextPan, "6104337812345674");
                type(add, R.id.editTextTitle, "Mellat");
                ((TextView) add.findViewById(R.id.editTextExprDate)).setText("1406/08");
                tap(add, R.id.pay);
            });
            RecyclerView list = cards.findViewById(R.id.cardList);
            // No card was saved for this phone beforehand, so a single row is the card just added.
            waitFor(() -> list.getChildCount() == 1);
            list.getChildAt(0).findViewById(R.id.layoutCard).performClick();
        });
    }

    @Test
    public void payWithoutAnAmountIsRefusedOnTheScreen() {
        Activity screen = contract();
        tap(screen, R.id.pay);
        waitForText(screen, screen.getString(R.string.enter_amount));
        assertNull(started(screen));
        // The payment path is checked as absent, so the refusal is known to happen before any
        // request.
        assertFalse(paths(host).contains("v1/loan/payment"));
    }

    @Test
    public void zeroAmountIsRefusedOnTheScreen() {
        Activity screen = contract();
        // Zero is typed into the amount field to show that a zero amount is refused just like an
        // empty one, with the same message.
        type(screen, R.id.amount_btn, "0");
        tap(screen, R.id.pay);
        waitForText(screen, screen.getString(R.string.enter_amount));
        assertNull(started(screen));
        assertFalse(paths(host).contains("v1/loan/payment"));
    }
}
