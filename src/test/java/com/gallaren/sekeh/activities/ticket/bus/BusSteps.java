/*
 * Walks through the bus ticket purchase in the order a user does: home, the city pickers, the
 * date, a trip, a seat, a new passenger, the trip detail and card payment. Each picker step goes
 * through pickWhenAsked, which waits until the screen has started the picker for a result before
 * choosing in it. The method returns the receipt from payByCard, so callers can check it against
 * the bank.
 */
package com.gallaren.sekeh.activities.ticket.bus;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import testing.BankHost;

import static com.gallaren.sekeh.activities.ticket.TicketSteps.pickWhenAsked;
import static testing.Screens.*;

/** The bus ticket purchase as the user makes it, from the home tile to the receipt. */
public final class BusSteps {
    private BusSteps() {
    }

    /** Tehran to Shiraz today, the first trip, seat 1, a new passenger, paid by the test card. */
    public static Activity buyTicket(BankHost host) {
        Activity home = home(host, PHONE);
        // The card is issued with 50,000,000, the starting figure for the callers' balance checks.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 50_000_000, "Test User");
        FragmentActivity info = (FragmentActivity) menu(home, "BUS_TICKET");
        tap(info, R.id.txtFromCity);
        pickWhenAsked(info, p -> tapRow(p.findViewById(R.id.rclCities), 0));
        tap(info, R.id.txtToCity);
        pickWhenAsked(info, p -> {
            RecyclerView cities = p.findViewById(R.id.rclCities);
            // Typing Shiraz filters the cities. The wait for one match and the short idle let the
            // list settle before its single row is tapped.
            type(p, R.id.edtFilter, "Shiraz");
            waitFor(() -> cities.getAdapter().getItemCount() == 1);
            idle(100);
            tapRow(cities, 0);
        });
        tap(info, R.id.txtFromDate);
        // The date dialog is confirmed as it opens, which keeps the trip on today.
        confirmDialog(info);
        tap(info, R.id.buttonNext);
        Activity list = next(info);
        tapRow(list.findViewById(R.id.lstItems), 0);
        Activity seats = next(list);
        // The first seat in the seat grid is taken.
        tapRow(seats.findViewById(R.id.rclPassengers), 0);
        tap(seats, R.id.btnNext);
        Activity passengers = next(seats);
        tap(passengers, R.id.buttonAdd);
        pickWhenAsked(passengers, p -> {
            type(p, R.id.edtNameFa, "Ali");
            type(p, R.id.edtLastName, "Rezaei");
            tap(p, R.id.edtSex);
            // The sex field opens a sheet on the passenger form, so the form is cast to
            // FragmentActivity to pick its first entry.
            pickFromSheet((FragmentActivity) p, 0);
            type(p, R.id.edtNationalCode, "0012345679");
            type(p, R.id.edtPhone, "09121234567");
            type(p, R.id.edtEmail, "ali@example.com");
            tap(p, R.id.buttonNext);
        });
        // The newly added passenger is the list's first row, and tapping it moves on to the trip
        // detail.
        tapRow(passengers.findViewById(R.id.lstItems), 0);
        Activity detail = next(passengers);
        tap(detail, R.id.btnNext);
        return payByCard(next(detail));
    }
}
