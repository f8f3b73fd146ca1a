/*
 * Runs the train booking job under Robolectric with a 50,000,000 card issued on the bank. The full
 * purchase goes from the search form through the train list and the passenger screen to card
 * payment. It checks the fare, the card balance, the server paths and the ticket download. Three
 * shorter tests cover the date limits on the search form and the trains list, and the
 * add-passenger screen after switching nationality.
 */
package com.gallaren.sekeh.activities.raja;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.ticket.TicketSteps.pickNextDay;
import static com.gallaren.sekeh.activities.ticket.TicketSteps.pickWhenAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job buy-train-ticket: stations and date, a train, the passenger (civil-registry check), card payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyTrainTicketTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void trainSeatIsPaidByCard() {
        Activity home = home(host, PHONE);
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 50_000_000, "Test User");
        FragmentActivity search = (FragmentActivity) menu(home, "TRAIN_BOOKING_SERVICE");
        tap(search, R.id.edtOrigin);
        // pickWhenAsked waits until the screen has started the city picker for a result, so the
        // row is tapped only once that list exists; row 0 is the origin.
        pickWhenAsked(search, p -> tapRow(p.findViewById(R.id.rclCities), 0));
        tap(search, R.id.edtDestination);
        pickWhenAsked(search, p -> {
            RecyclerView stations = p.findViewById(R.id.rclCities);
            type(p, R.id.edtFilter, "Mashhad");
            // Filtering by name should leave exactly one station. The wait confirms this, and the
            // short idle lets the list settle before its first row is tapped.
            waitFor(() -> stations.getAdapter().getItemCount() == 1);
            idle(100);
            tapRow(stations, 0);
        });
        tap(search, R.id.edtRunDate);
        // The date moves one day on from where the picker opened, so the run date is tomorrow.
        pickNextDay(search);
        tap(search, R.id.edtSex);
        pickFromSheet(search, 0);
        tap(search, R.id.buttonNext);
        Activity list = next(search);
        tapRow(list.findViewById(R.id.lstItems), 0);
        FragmentActivity passengers = (FragmentActivity) next(list);
        tap(passengers, R.id.crdAddPassenger);
        pickWhenAsked(passengers, p -> {
            FragmentActivity add = (FragmentActivity) p;
            type(add, R.id.edtNationalCode, "0012345679");
            tap(add, R.id.txtBirthDate);
            confirmDialog(add);
            tap(add, R.id.buttonNext);
            // The civil-registry answer shows Citizen before the second Next adds the passenger
            // and closes the form.
            waitForText(add, "Citizen");
            tap(add, R.id.buttonNext);
        });
        // the reservation offers a meal; each passenger's is chosen from the row's menu
        tapRow(passengers.findViewById(R.id.rclPassengers), 0);
        // This label opens the outbound meal choice, and its sheet takes the first option.
        tapText(passengers, "انتخاب غذای رفت");
        pickFromSheet(passengers, 0);
        tap(passengers, R.id.btnNext);
        Activity receipt = payByCard(next(passengers));
        // On failure the message lists every text on the receipt.
        assertTrue(texts(receipt).toString(), shows(receipt, "1,250,000"));
        // The card pays exactly the fare: 50,000,000 - 1,250,000 = 48,750,000.
        assertEquals(50_000_000 - 1_250_000, host.server.bank().balance(PAN));
        assertTrue(paths(host).containsAll(java.util.List.of("v2/inquiry/civilInfo", "v1/train/reserve", "v1/train/priceInfo", "v1/train/payment")));
        tap(receipt, R.id.btnTicket);
        // The ticket button starts a view whose data URL points at the train ticket download path.
        assertTrue(shadowOf(receipt).getNextStartedActivity().getDataString().contains("v2/download/trainTicket/"));
    }

    /** On the trains list, previous day moves back to today and no further. */
    @Test
    public void previousDayStopsAtToday() {
        FragmentActivity search = (FragmentActivity) menu(home(host, PHONE), "TRAIN_BOOKING_SERVICE");
        tap(search, R.id.edtOrigin);
        pickWhenAsked(search, p -> tapRow(p.findViewById(R.id.rclCities), 0));
        tap(search, R.id.edtDestination);
        // The destination takes row 1 against the origin's row 0, so the two stations differ and
        // the search can go on.
        pickWhenAsked(search, p -> tapRow(p.findViewById(R.id.rclCities), 1));
        tap(search, R.id.edtRunDate);
        pickNextDay(search);
        tap(search, R.id.edtSex);
        pickFromSheet(search, 0);
        tap(search, R.id.buttonNext);
        Activity list = next(search);
        // The search date is tomorrow, so the first back moves to today. The second back would go
        // before today, and the screen refuses it with the string the next line waits for.
        tap(list, R.id.back);
        tap(list, R.id.back);
        waitForText(list, list.getString(R.string.error_date_befor_today));
    }

    /** Foreign picked, then Iranian again: Next runs the civil-registry check and the passenger is added. */
    @Test
    public void passengerIsAddedAfterSwitchingBackFromForeign() {
        home(host, PHONE);
        // The add-passenger screen is opened directly, with no booking before it.
        FragmentActivity add = open(AddPassengerTrainActivity.class);
        // Foreign and then Iranian again is the switch under test: the national code and birth
        // date fields must still lead to the registry check.
        tap(add, R.id.btn_foreign);
        tap(add, R.id.btn_iranian);
        type(add, R.id.edtNationalCode, "0012345679");
        tap(add, R.id.txtBirthDate);
        confirmDialog(add);
        tap(add, R.id.buttonNext);
        waitForText(add, "Citizen");
        tap(add, R.id.buttonNext);
        // The screen finishing after the second Next is the sign that the passenger was accepted.
        waitFor(add, add::isFinishing);
    }

    @Test
    public void runDateMustBeAfterTodayAndNextChecksTheFields() {
        FragmentActivity search = (FragmentActivity) menu(home(host, PHONE), "TRAIN_BOOKING_SERVICE");
        tap(search, R.id.edtRunDate);
        // Confirming the picker as it opens is refused with the before-today message, and the
        // field stays empty, as the assertion below checks.
        confirmDialog(search);
        waitForText(search, "تاریخ رفت نباید قبل از امروز باشد.");
        assertEquals("", ((android.widget.TextView) search.findViewById(R.id.edtRunDate)).getText().toString());
        // With no fields chosen, Next stops at the first check, which asks for the origin city,
        // and no wagon request reaches the server.
        tap(search, R.id.buttonNext);
        waitForText(search, "شهر مبدا را انتخاب کنید");
        assertFalse(paths(host).contains("v1/train/wagon"));
    }
}
