/*
 * Drives the airport CIP booking screens end to end under Robolectric against the BankHost fake
 * server, and checks the receipt, the card balance and the recorded request paths. The first test
 * fills the first form, picks the airport and flight type from sheets, and picks a hall from the
 * DralaDorFragment list. It then fills the flight times and number, skips the extras and adds one
 * passenger before paying by card. The second test submits the first form with an empty and then
 * an invalid national code and expects it to stay put without any services request. Every view
 * click goes through the local click helper, which idles the looper after each tap.
 */
package com.gallaren.sekeh.activities.cip.reserve;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AbstractFormBinding;
import app.dralador.DralaDorFragment;
import testing.BankHost;

import static com.gallaren.sekeh.activities.ticket.TicketSteps.pickWhenAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job book-airport-cip: the passenger, airport and flight type, the services, passengers, invoice and card payment. */
@RunWith(RobolectricTestRunner.class)
public class BookAirportCipTest {
    /**
     * The rule owns the fake server and bank for each test; host.server is where balances and the
     * list of requested paths are read back.
     */
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void cipServiceIsPaidByCard() {
        Activity home = home(host, PHONE);
        // The card starts with 50,000,000, so after the booking's 3,815,000 charge the balance
        // asserted at the end is 46,185,000.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 50_000_000, "Test User");
        // home has loaded the profile (its last start request) before the tile is tapped
        waitFor(() -> !AppPreferences.getProfile(home).isEmpty());
        FragmentActivity cip = (FragmentActivity) menu(home, "AIRPORT_CIP");
        AbstractFormBinding form = binding(cip);
        type(form.firstInput, "09121234567");
        type(form.secondInput, "0012345679");
        click(form.amountInput);
        confirmDialog(cip);
        // the airports load as the screen opens
        waitFor(() -> paths(host).contains("v1/airport/cip/locations"));
        // settle lets the airport list finish loading before the two pickers below are opened, so
        // the sheets have rows to choose from.
        settle();
        click(form.phoneInput);
        pickFromSheet(cip, 0);
        click(form.codeInput);
        pickFromSheet(cip, 1);
        click(form.containerLayout);
        Activity services = next(cip);
        settle();
        // The hall list sits in a DralaDorFragment found by scanning the activity's fragments; if
        // several match the last wins, and if none does hall stays null and getView fails.
        DralaDorFragment hall = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) services).getSupportFragmentManager().getFragments())
            if (f instanceof DralaDorFragment) hall = (DralaDorFragment) f;
        // the CIP hall on the flight tab, then on to the flight's details
        tapRow(hall.getView().findViewById(R.id.cip_service_data), 0);
        click(((app.databinding.TabPagerBinding) binding(services)).container);
        FragmentActivity flight = (FragmentActivity) next(services);
        waitFor(() -> paths(host).contains("v1/airport/cip/airports"));
        settle();
        app.databinding.FormFieldsBinding times = binding(flight);
        // The third field opens a date dialog confirmed as shown, and the fourth opens a time
        // dialog closed through its text_ok button.
        click(times.thirdInput);
        confirmDialog(flight);
        click(times.fourthInput);
        click(inDialog(flight, R.id.text_ok));
        click(times.firstInput);
        pickFromSheet(flight, 0);
        click(times.fifthInput);
        pickFromSheet(flight, 0);
        type(times.secondInput, "IR123");
        click(times.layout);
        Activity extras = next(flight);
        // no porter or parking; the passengers follow
        click(((app.databinding.ListBinding) binding(extras)).container);
        FragmentActivity passengers = (FragmentActivity) next(extras);
        tap(passengers, R.id.buttonAdd);
        // The block runs on the add-passenger screen: it types the national code, confirms a birth
        // date, and goes on. It waits for "Citizen" from the inquiry before the second next, so
        // passengerInquiry is already on the server when the list screen continues.
        pickWhenAsked(passengers, p -> {
            FragmentActivity add = (FragmentActivity) p;
            type(add, R.id.edtNationalCode, "0023456787");
            tap(add, R.id.txtBirthDate);
            confirmDialog(add);
            tap(add, R.id.buttonNext);
            waitForText(add, "Citizen");
            tap(add, R.id.buttonNext);
        });
        // The added passenger must be selected in the list before next is accepted.
        tapRow(passengers.findViewById(R.id.lstItems), 0);
        tap(passengers, R.id.buttonNext);
        Activity receipt = payByCard(next(passengers));
        assertTrue(texts(receipt).toString(), shows(receipt, "3,815,000"));
        // 50,000,000 minus 3,815,000 gives 46,185,000, the same charge the receipt shows.
        assertEquals(50_000_000 - 3_815_000, host.server.bank().balance(PAN));
        assertTrue(paths(host).containsAll(java.util.List.of("v1/airport/cip/passengerInquiry", "v1/airport/cip/calculateInvoice", "v1/airport/cip/payment")));
    }

    @Test
    public void wrongNationalCodeIsRefusedBeforeTheServices() {
        FragmentActivity cip = (FragmentActivity) menu(home(host, PHONE), "AIRPORT_CIP");
        AbstractFormBinding form = binding(cip);
        // With nothing typed in the national-code field the first submit must show the first
        // message; only then is a code typed.
        click(form.containerLayout);
        waitForText(cip, "کد ملی وارد نشده است");
        // This code differs from the accepted 0012345679 only in its last digit, so the second
        // message comes from the code check, not from an empty field.
        type(form.secondInput, "0012345678");
        click(form.containerLayout);
        waitForText(cip, "کد ملی صحیح نمی باشد");
        assertFalse(cip.isFinishing());
        // No services request means the form rejected the code locally before moving on.
        assertFalse(paths(host).contains("v1/airport/cip/services"));
    }

    /**
     * Taps the view, then idles so posted work and started screens settle before the next step
     * reads them.
     */
    private static void click(android.view.View v) {
        v.performClick();
        idle(50);
    }
}
