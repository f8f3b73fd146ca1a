/*
 * Exercises the roadside assistance subscription flow through the CarInsuranceFlow helpers. The
 * shared ownerScreen step signs in with a funded card, passes the description and car screens, and
 * checks that customerInfo was called. The paid test fills the plate, owner details and
 * subscription switch, then the card address. It pays and checks the receipt, the charge and the
 * extend call. The other test leaves the plate empty and expects a warning with the screen still
 * open.
 */
package com.gallaren.sekeh.activities.emdadkhodro.description;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.CarInsuranceFlow.*;

/** Job roadside-assistance-subscription: car (chassis, mileage), owner and plate, card address, paid by card. */
@RunWith(RobolectricTestRunner.class)
public class RoadsideAssistanceSubscriptionTest {
    /** 2,000,000 rials plus 100,000 for each 10,000 km. */
    private static final long PRICE = 2_000_000 + 4 * 100_000;

    @Rule
    public BankHost host = new BankHost();

    private Activity ownerScreen() {
        // The card starts with 10,000,000; the paid test expects 10,000,000 - 2,400,000 =
        // 7,600,000 afterwards.
        signedInWithCard(host, 10_000_000);
        Activity description = openMenu("EMDAD_SAYAR");
        waitForText(description, "Roadside help");
        tap(description, R.id.buttonNext);
        Activity car = awaitNext(description);
        type(car, R.id.edit_chassis_number, "NAS411100G1234567");
        // 45,000 km holds four whole 10,000 km steps, so the price is 2,000,000 + 4 × 100,000 =
        // 2,400,000, matching PRICE and the text checked on the owner screen.
        type(car, R.id.edit_kilometer, "45000");
        tap(car, R.id.buttonNext);
        Activity owner = awaitNext(car);
        // The owner screen is reached only after the car step called customerInfo, which this
        // confirms.
        assertTrue(called(host, "v1/emdad/customerInfo"));
        return owner;
    }

    @Test
    public void subscriptionIsPaidByCardWithItsCardAddress() {
        Activity owner = ownerScreen();
        assertTrue(((TextView) owner.findViewById(R.id.text_subscribe_price)).getText().toString().contains("2,400,000"));
        // The plate is entered in parts: left number, a letter picked from a sheet and confirmed,
        // right number, then the region code.
        type(owner, R.id.edtLeftNumber, "12");
        tap(owner, R.id.txtCenterLetter);
        tapText(owner, "ب");
        tapText(owner, "تایید");
        type(owner, R.id.edtRightNumber, "345");
        type(owner, R.id.edtCountryCode, "67");
        type(owner, R.id.edit_name, "Ali");
        type(owner, R.id.edit_last_name, "Rezaei");
        type(owner, R.id.edit_mobile, PHONE);
        type(owner, R.id.edit_national_code, "0012345679");
        tap(owner, R.id.switch_subscribe);
        tap(owner, R.id.buttonNext);
        Activity address = awaitNext(owner);
        // settle lets the province list load before its picker opens; the second settle does the
        // same for the cities of the chosen province.
        settle();
        tap(address, R.id.edit_province);
        pick(address, "Tehran");
        settle();
        tap(address, R.id.edit_city);
        pick(address, "Center of province 1");
        type(address, R.id.edit_postal, "8174673111");
        type(address, R.id.edit_address, "Chaharbagh St. 12");
        tap(address, R.id.buttonNext);
        // Card payment with the test card and PIN; it returns the receipt screen.
        Activity receipt = payByCard(awaitNext(address), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        // Balance after paying PRICE: 10,000,000 - 2,400,000.
        assertEquals(10_000_000 - PRICE, host.server.bank().balance(PAN));
        assertTrue(called(host, "v1/emdad/extendEmdadSubscribe"));
        assertTrue(shows(receipt, "رسید امداد سیار"));
    }

    @Test
    public void missingPlateShowsTheWarningAndStays() {
        Activity owner = ownerScreen();
        // Next with no plate typed must show the enter_plaque warning and leave the owner screen
        // open.
        tap(owner, R.id.buttonNext);
        waitForText(owner, owner.getString(R.string.enter_plaque));
        assertFalse(owner.isFinishing());
    }
}
