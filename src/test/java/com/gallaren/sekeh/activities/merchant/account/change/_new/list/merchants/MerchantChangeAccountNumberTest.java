/*
 * Checks the new-IBAN request for a terminal reached through the merchant, branch and terminal
 * lists. askChange runs the whole form: it takes the first account from the sheet, types the given
 * IBAN and submits, then returns the screen without waiting. One test reads the recorded
 * CHANGE_ACCOUNT body. The other sends an IBAN the bank refuses and checks that the bank's message
 * is shown and that nothing is recorded.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new.list.merchants;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.MerchantScreens.*;

/** Job merchant-change-account-number: pick merchant, branch, terminal and ask for a new settlement IBAN. */
@RunWith(RobolectricTestRunner.class)
public class MerchantChangeAccountNumberTest {
    /**
     * The fake bank accepts this value; the malformed one below differs from it only in the two
     * check digits after the country code.
     */
    private static final String NEW_IBAN = "IR220170000000000012345678";

    @Rule
    public BankHost host = new BankHost();

    /**
     * Leaves the request in flight, so each caller waits for its own outcome text. Branch row 0
     * selects the terminal used throughout.
     */
    private FragmentActivity askChange(String newIban) {
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        FragmentActivity home = home(host, PHONE);
        FragmentActivity screen = MerchantChain.terminal(home, "MERCHANT_CHANGE_ACCOUNT_NUMBER", 0);
        tap(screen, R.id.btnAccounts);
        pickFromSheet(screen, 0);
        type(screen, R.id.edtNewIban, newIban);
        tap(screen, R.id.btnServiceRequest);
        return screen;
    }

    @Test
    public void pickedAccountIsAskedToMoveToTheNewIban() {
        FragmentActivity screen = askChange(NEW_IBAN);
        waitForText(screen, "درخواست شما با موفقیت ثبت شد");
        List<JsonObject> asked = host.server.bank().services().recorded("CHANGE_ACCOUNT");
        assertEquals(1, asked.size());
        // The request carries the terminal chosen through the lists (100001 for branch row 0)
        // along with the typed IBAN.
        assertEquals("100001", asked.get(0).get("terminalId").getAsString());
        assertEquals(NEW_IBAN, asked.get(0).get("newIban").getAsString());
    }

    /** The bank's refusal of a malformed IBAN is shown (its message, not an empty warning). */
    @Test
    public void malformedIbanIsRefusedWithTheBanksMessage() {
        // This has the same account part as NEW_IBAN but check digits 23 instead of 22, so the
        // IBAN mod-97 check cannot accept both.
        FragmentActivity screen = askChange("IR230170000000000012345678");
        waitForText(screen, "The IBAN is not valid");
        assertEquals(0, host.server.bank().services().recorded("CHANGE_ACCOUNT").size());
    }
}
