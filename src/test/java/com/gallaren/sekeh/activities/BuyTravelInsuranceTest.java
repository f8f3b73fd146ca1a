/*
 * Robolectric tests of the travel insurance purchase. The shared helpers issue a funded card, open
 * the insurance menu, make three bottom-sheet picks and confirm a dialog, take the first offer and
 * fill in the traveller's form. The tests then check that a paid order matches the card balance
 * and the recorded request, that a RESULT_OK closes the trip and traveller screens, and that a
 * missing passport photo stops the flow before any upload.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.PhotoSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job buy-travel-insurance: destination and trip, an insurer's offer, the traveller's details and passport photo, card payment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropping screen measures and cuts real pictures
public class BuyTravelInsuranceTest {
    @Rule
    public BankHost host = new BankHost();

    /** The trip through its chained pickers (country, trip length, coverage, birth date), an offer, the traveller's form filled. */
    private Activity travellerForm() {
        // next(trip) picks up the offers screen that the trip screen's next button started.
        Activity offers = next(trip());
        // Row 0 of the horizontal list is the offer that gets paid.
        tapRow((RecyclerView) offers.findViewById(R.id.horizontalListView), 0);
        tap(offers, R.id.pay);
        Activity record = next(offers);
        type(record, R.id.edtName, "Sara Ahmadi");
        type(record, R.id.edtNationalCode, "0012345679");
        type(record, R.id.edtPhone, "02112345678");
        type(record, R.id.edtMobile, PHONE);
        type(record, R.id.edtAddress, "Tehran, Azadi St. 1");
        type(record, R.id.edtEmail, "sara@example.com");
        return record;
    }

    /** The trip chosen through its chained pickers and sent for offers; returns the trip screen. */
    private FragmentActivity trip() {
        // The card is funded with 90,000,000 so the balance check can subtract whatever the offer
        // costs.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 90_000_000, "Test User");
        FragmentActivity trip = (FragmentActivity) menu(home(host, PHONE), "INSURANCE_WEBIME_TRAVEL");
        tap(trip, R.id.spnCountryName);
        // Each call chooses the first row of the sheet that is currently showing.
        pickFromSheet(trip, 0);
        pickFromSheet(trip, 0);
        pickFromSheet(trip, 0);
        confirmDialog(trip);
        tap(trip, R.id.buttonNext);
        return trip;
    }

    @Test
    public void chosenOfferIsPaidByCard() {
        Activity record = travellerForm();
        PhotoSteps.storageGranted();
        PhotoSteps.attachPhoto(record, R.id.uploadPassport);
        waitFor(record, () -> ((android.widget.ImageView) record.findViewById(R.id.imagePass)).getDrawable() != null); // the preview
        tap(record, R.id.buttonNext);
        Activity receipt = payByCard(next(record));
        List<JsonObject> orders = host.server.bank().services().recorded("insurance");
        assertEquals(1, orders.size());
        // The price is read from the recorded order rather than fixed, so the balance and receipt
        // checks follow whatever the offer costs.
        long paid = orders.get(0).get("amount").getAsLong();
        assertEquals(90_000_000 - paid, host.server.bank().balance(PAN));
        assertTrue(orders.get(0).toString().contains("\"IMG")); // the uploaded passport photo's id
        // %,d groups the thousands with commas, for example 1234500 becomes 1,234,500, matching
        // the receipt's amount text.
        waitForText(receipt, String.format("%,d", paid));
    }

    /** The offers screen closes with its purchase done: the trip screen passes that on and closes too. */
    @Test
    public void paidOfferClosesTheTripScreen() {
        FragmentActivity trip = trip();
        Activity offers = next(trip);
        // Hands the trip screen the result the offers screen would return, without any payment
        // being made.
        shadowOf(trip).receiveResult(offers.getIntent(), Activity.RESULT_OK, null);
        assertTrue(trip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(trip).getResultCode());
    }

    @Test
    public void paidOrderClosesTheTravellerForm() {
        Activity record = travellerForm();
        PhotoSteps.storageGranted();
        PhotoSteps.attachPhoto(record, R.id.uploadPassport);
        waitFor(record, () -> ((android.widget.ImageView) record.findViewById(R.id.imagePass)).getDrawable() != null);
        tap(record, R.id.buttonNext);
        // A one-slot array lets the lambda below store the first intent started for a result; once
        // it is set, the condition stays true.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor(record, () -> asked[0] != null || (asked[0] = shadowOf(record).getNextStartedActivityForResult()) != null);
        Activity payment = open(asked[0].intent);
        payByCard(payment);
        // The payment screen's result code and data are handed back to the traveller form by hand.
        shadowOf(record).receiveResult(asked[0].intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle(50);
        assertTrue(record.isFinishing());
    }

    @Test
    public void missingPassportPhotoIsRefusedOnTheScreen() {
        Activity record = travellerForm();
        tap(record, R.id.buttonNext);
        waitForText(record, record.getString(R.string.uploadPassport));
        // No screen is started and no upload request is sent, so the photo is refused before any
        // network call.
        assertNull(started(record));
        assertFalse(paths(host).contains("v1/appConfig/uploadImage"));
    }
}
