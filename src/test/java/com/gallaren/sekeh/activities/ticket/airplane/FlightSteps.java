package com.gallaren.sekeh.activities.ticket.airplane;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import testing.BankHost;
import testing.Session;

import static com.gallaren.sekeh.activities.ticket.TicketSteps.pickWhenAsked;
import static testing.Screens.*;

/** The domestic flight purchase as the user makes it, from the home tile to the receipt. */
public final class FlightSteps {
    private FlightSteps() {
    }

    /** Mehrabad to Mashhad a year from today, one adult, the first flight (its fare rules read), paid by the test card. */
    public static Activity buyTicket(BankHost host) {
        Session.signIn(host, PHONE);
        // the profile the user filled in (edit-profile) names the e-mail the booking's contact needs
        host.server.bank().saveProfile(PHONE, "علی", "رضایی", "0012345679", "ali@example.com");
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 50_000_000, "Test User");
        Activity home = home();
        waitFor(() -> !AppPreferences.getProfile(home).isEmpty());
        FragmentActivity info = (FragmentActivity) menu(home, "AIRPLANE_TICKET_DOMESTIC");
        tap(info, R.id.txtFromCity);
        pickWhenAsked(info, p -> tapRow(p.findViewById(R.id.rclCities), 0));
        tap(info, R.id.txtToCity);
        pickWhenAsked(info, p -> {
            RecyclerView airports = p.findViewById(R.id.rclCities);
            type(p, R.id.edtFilter, "Mashhad");
            waitFor(() -> airports.getAdapter().getItemCount() == 1);
            idle(100);
            tapRow(airports, 0);
        });
        tap(info, R.id.txtFromDate);
        // a year ahead, so that a refund comes more than 3 hours before departure
        List<Fragment> shown = info.getSupportFragmentManager().getFragments();
        List<View> wheels = new ArrayList<>();
        find(((DialogFragment) shown.get(shown.size() - 1)).getDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        NumberPicker year = (NumberPicker) wheels.get(2);
        year.setValue(year.getValue() + 1);
        confirmDialog(info);
        tap(info, R.id.buttonNext);
        Activity list = next(info);
        waitForText(list, "مشهد"); // the arrival city's name beside its code
        tapRow(list.findViewById(R.id.lstItems), 0);
        pickWhenAsked(list, detail -> {
            tapText(detail, "قوانین");
            Activity rules = next(detail);
            waitFor(rules, () -> shows(rules, "قوانین استرداد"));
            rules.finish();
            tap(detail, R.id.layoutNext);
        });
        Activity passengers = next(list);
        tap(passengers, R.id.buttonAdd);
        pickWhenAsked(passengers, p -> {
            FragmentActivity add = (FragmentActivity) p;
            type(add, R.id.edtNameFa, "علی");
            type(add, R.id.edtLastName, "رضایی");
            type(add, R.id.edtNameEn, "Ali");
            type(add, R.id.edtLastNameEn, "Rezaei");
            tap(add, R.id.txtBirthDate);
            confirmDialog(add);
            type(add, R.id.edtNationalCode, "0012345679");
            tap(add, R.id.edtNationality);
            pickFromSheet(add, 0);
            tap(add, R.id.buttonNext);
        });
        tapRow(passengers.findViewById(R.id.lstItems), 0);
        tap(passengers, R.id.buttonNext);
        return payByCard(next(passengers));
    }
}
