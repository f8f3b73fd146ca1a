/*
 * Tests the fuel card inquiry, moving the fuel card to another bank card, and two refused
 * inquiries. setUp registers a fuel card for NATIONAL_CODE with pass 4321, which is the pass
 * submit always types. inquire therefore reaches the charge list only for that code. The other
 * tests use a code with no fuel card, a code one digit short, and the edit screen that links the
 * fuel card to a newly issued bank card.
 */
package com.gallaren.sekeh.activities.card.fuel.creditinquiry;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.fuel.cardedit.FuelEditCardActivity;
import com.gallaren.sekeh.activities.card.fuel.chargelist.FuelCreditInquiryChargeListActivity;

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

/** Jobs fuel-card-quota and fuel-card-change, and a short national code. */
@RunWith(RobolectricTestRunner.class)
public class FuelCardTest {
    /**
     * Ten digits; the short-code test uses its first nine.
     */
    private static final String NATIONAL_CODE = "0012345679";
    private static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void setUp() {
        Session.signIn(host, "09121234567");
        // the fuel card registry's card for this national code: 45 litres left, six monthly charges of 60
        host.server.bank().services().issueFuelCard(NATIONAL_CODE, "4321", 45, 60, 60, 60, 60, 60, 60);
    }

    @Test
    public void quotaAndChargesOfTheFuelCardAreShown() {
        Activity list = inquire(openMenu("FUEL_INVOICE"), NATIONAL_CODE);
        assertEquals(FuelCreditInquiryChargeListActivity.class, list.getClass());
        assertEquals(list.getString(R.string.label_fuel_balance), ((TextView) list.findViewById(R.id.main_title)).getText().toString());
        // The 45 left in setUp is shown with the rial unit.
        assertEquals("45 ریال", ((TextView) list.findViewById(R.id.text_balance)).getText().toString());
        RecyclerView charges = list.findViewById(R.id.recycler_fuel_charges);
        // One item for each of the six monthly charges given in setUp.
        assertEquals(6, charges.getAdapter().getItemCount());
        // The adapter count is set at once, but rows bind later, so the charge text is awaited.
        waitFor(() -> charges.getChildCount() > 0 && shows(list, "60 ریال"));
    }

    @Test
    public void unknownFuelCardShowsTheBanksMessageAndStays() {
        Activity inquiry = openMenu("FUEL_INVOICE");
        // No fuel card is registered for this code, so the stub's message is expected on the
        // inquiry screen.
        submit(inquiry, "0012345687");
        waitFor(() -> shows(inquiry, "No fuel card is issued to this national code"));
        assertFalse(inquiry.isFinishing());
    }

    @Test
    public void theFuelCardIsLinkedToAnotherBankCard() {
        // Issued so that the changeCard request names a card the bank knows.
        host.server.issueCard(PAN, "12345", "321", "140608", 1_000_000, "Sara Ahmadi");
        Activity inquiry = openMenu("FUEL_INVOICE");
        inquire(inquiry, NATIONAL_CODE);
        // The edit button is tapped on the inquiry screen, not on the list that inquire opened.
        tap(inquiry, R.id.edit_card);
        Activity edit = next(inquiry);
        assertEquals(FuelEditCardActivity.class, edit.getClass());
        type(edit, R.id.edit_national_code, NATIONAL_CODE);
        type(edit, R.id.edit_card_number, PAN);
        tap(edit, R.id.btn_inquiry);
        waitFor(() -> shows(edit, "The fuel card is now linked to"));
        // The request body's commandParams must carry the new card's PAN.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v1/fuelCard/changeCard")
                && PAN.equals(r.body.getAsJsonObject("commandParams").get("pan").getAsString())));
    }

    @Test
    public void shortNationalCodeShowsTheMessageAndStays() {
        Activity inquiry = openMenu("FUEL_INVOICE");
        // Nine digits, one short, so the form refuses it and no fuelCard request is made.
        submit(inquiry, "001234567");
        waitFor(() -> shows(inquiry, inquiry.getString(R.string.enter_nationalCode)));
        assertFalse(inquiry.isFinishing());
        assertTrue(host.server.requests().stream().noneMatch(r -> r.path.contains("fuelCard")));
    }

    /**
     * Submits the form and returns the screen that opens next.
     */
    private static Activity inquire(Activity inquiry, String nationalCode) {
        submit(inquiry, nationalCode);
        return next(inquiry);
    }

    /**
     * Fills the national code and the fixed pass 4321, which matches setUp, then taps inquiry.
     */
    private static void submit(Activity inquiry, String nationalCode) {
        type(inquiry, R.id.edit_national_code, nationalCode);
        type(inquiry, R.id.edit_fuel_pass, "4321");
        tap(inquiry, R.id.btn_inquiry);
    }
}
