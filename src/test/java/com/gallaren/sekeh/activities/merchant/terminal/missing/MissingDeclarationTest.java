/*
 * Declares a POS terminal missing. Both tests start signed in with one merchant, open the screen
 * from the menu and pick the terminal. With a reason chosen from the sheet, the request is
 * recorded with that reason and terminal. Without a reason, the screen refuses and nothing is
 * recorded.
 */
package com.gallaren.sekeh.activities.merchant.terminal.missing;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantPicker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.MerchantScreens.*;

/** Job merchant-missing-declaration: declare a picked POS terminal stolen. */
@RunWith(RobolectricTestRunner.class)
public class MissingDeclarationTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    /**
     * Runs before each test, so each test gets its own signed-in phone and issued merchant.
     */
    @Before
    public void signIn() {
        Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
    }

    @Test
    public void pickedTerminalIsDeclaredStolen() {
        FragmentActivity screen = (FragmentActivity) merchantMenu("MERCHANT_MISSING_DECLARATION");
        MerchantPicker.pickTerminal(screen);
        // Clicking the reason field opens a sheet, and its first row's label is the reason checked
        // on screen and in the request.
        screen.findViewById(R.id.edtReason).performClick();
        pickFromSheet(screen, 0);
        assertEquals("سرقت", ((android.widget.TextView) screen.findViewById(R.id.edtReason)).getText().toString());
        type(screen.findViewById(R.id.edtComment), "taken at night");
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, "درخواست شما با موفقیت ثبت شد"));
        List<JsonObject> asked = host.server.bank().services().recorded("MISSING_DECLARATION");
        assertEquals(1, asked.size());
        assertEquals(MerchantPicker.TERMINAL, asked.get(0).get("merchantId").getAsString());
        // The reason is sent as the same label text the field displays.
        assertEquals("سرقت", asked.get(0).get("reason").getAsString());
    }

    @Test
    public void noReasonIsRefusedOnTheScreen() {
        FragmentActivity screen = (FragmentActivity) merchantMenu("MERCHANT_MISSING_DECLARATION");
        MerchantPicker.pickTerminal(screen);
        // A comment is given, so only the missing reason can be what blocks the request.
        type(screen.findViewById(R.id.edtComment), "taken at night");
        screen.findViewById(R.id.btnServiceRequest).performClick();
        // The warning comes from the screen's own check, and the empty record list shows the
        // request never left.
        waitFor(() -> shows(screen, "علت مفقودی را انتخاب کنید"));
        assertTrue(host.server.bank().services().recorded("MISSING_DECLARATION").isEmpty());
    }
}
