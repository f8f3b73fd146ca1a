/*
 * Covers two merchant service forms that share one flow: pick a terminal, accept the date picker
 * that opens by itself, fill in the fields and submit. The relocation test checks the recorded
 * terminal, address and date shape, and a missing address is refused with nothing recorded. The
 * rating test checks the recorded score.
 */
package com.gallaren.sekeh.activities.merchant;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.MerchantScreens.*;

/** Jobs merchant-relocation and merchant-rate-service: a terminal, a date from the picker, the form. */
@RunWith(RobolectricTestRunner.class)
public class MerchantRelocationTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    /**
     * Runs before every test, so each starts signed in with one merchant, whose first terminal the
     * picker selects.
     */
    @Before
    public void signIn() {
        Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
    }

    @Test
    public void pickedTerminalIsMoved() {
        FragmentActivity screen = (FragmentActivity) merchantMenu("MERCHANT_RELOCATION_REQUEST");
        MerchantPicker.pickTerminal(screen);
        confirmDialog(screen);                                  // the date picker opens on its own
        type(screen.findViewById(R.id.edtNewAddress), "12 Vali-Asr St");
        type(screen.findViewById(R.id.edtRelocationReason), "bigger shop");
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, screen.getString(R.string.text_success_request)));
        JsonObject asked = host.server.bank().services().recorded("RELOCATION").get(0);
        assertEquals(MerchantPicker.TERMINAL, asked.get("merchantId").getAsString());
        assertTrue(asked.get("address").getAsString().contains("Vali-Asr"));
        // Only the date's shape is checked, four, two and two digits separated by slashes, since
        // the value comes from the picker's default.
        assertTrue(asked.get("date").getAsString().matches("\\d{4}/\\d{2}/\\d{2}"));
    }

    @Test
    public void missingAddressIsRefusedOnTheScreen() {
        FragmentActivity screen = (FragmentActivity) merchantMenu("MERCHANT_RELOCATION_REQUEST");
        MerchantPicker.pickTerminal(screen);
        confirmDialog(screen);
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, "آدرس جدید مشخص نشده است."));
        // The relocation record list stays empty, so the address check runs before the request is
        // sent.
        assertTrue(host.server.bank().services().recorded("RELOCATION").isEmpty());
    }

    @Test
    public void supportVisitIsRated() {
        FragmentActivity screen = (FragmentActivity) merchantMenu("MERCHANT_MAINTENANCE_RATING");
        MerchantPicker.pickTerminal(screen);
        confirmDialog(screen);
        ((android.widget.RatingBar) screen.findViewById(R.id.ratScore)).setRating(4);
        type(screen.findViewById(R.id.edtComment), "quick and kind");
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, screen.getString(R.string.text_success_request)));
        assertEquals(4, host.server.bank().services().recorded("RATING").get(0).get("rate").getAsInt());
    }
}
