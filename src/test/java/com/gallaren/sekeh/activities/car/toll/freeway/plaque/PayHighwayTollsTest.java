/*
 * Tests the freeway-toll flow. A plate is typed and the unpaid tolls are listed after the inquiry
 * request. Next then pays them by card, which is checked by the receipt screen and a lower
 * balance. The second test fills only part of the plate and checks that the incomplete-plate
 * message shows with no inquiry sent.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import android.app.Activity;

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

/** Job pay-highway-tolls: plate, the unpaid freeway tolls, card payment. */
@RunWith(RobolectricTestRunner.class)
public class PayHighwayTollsTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void unpaidTollsArePaidByCard() {
        signedInWithCard(host, 10_000_000);
        Activity plaque = openMenu("HIGHWAY_TOLL_V2");
        typePlate(plaque);
        tap(plaque, R.id.btnNext);
        Activity list = awaitNext(plaque);
        assertTrue(called(host, "v2/highwayToll/inquiry"));
        // No row is tapped here; Next on the list moves straight on to card payment.
        tap(list, R.id.btnNext);
        Activity receipt = payByCard(awaitNext(list), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        assertTrue(host.server.bank().balance(PAN) < 10_000_000);
    }

    @Test
    public void shortPlateIsRefusedBeforeAnyRequest() {
        signedInWithCard(host, 10_000_000);
        Activity plaque = openMenu("HIGHWAY_TOLL_V2");
        // Only the left two-digit part of the plate is filled, so the letter and the other parts
        // stay empty.
        type(plaque, R.id.edtLeftNumber, "12");
        tap(plaque, R.id.btnNext);
        waitFor(plaque, () -> shows(plaque, "پلاک را بصورت کامل وارد کنید."));
        assertFalse(called(host, "v2/highwayToll/inquiry"));
    }
}
