/*
 * Robolectric tests of the SIM top-up menu. A full number selects its operator by prefix, and a
 * listed amount is paid by card through to the receipt. A short number shows the phone error and
 * keeps the screen open.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.widget.ListView;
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
import static testing.PurchaseScreens.*;

/** Job buy-sim-charge: a number, its operator found from the prefix, a listed amount, the card, a receipt. */
@RunWith(RobolectricTestRunner.class)
public class BuySimChargeTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void typedNumberAndListedAmountArePaidByCard() {
        Activity topUp = openMenu(home(host, 1_000_000), "SIM_TOPUP");
        settle();
        type(topUp.findViewById(R.id.phone_btn), "09351234567");
        // The 0935 prefix must select the mtn toggle before any amount is picked.
        assertTrue(topUp.findViewById(R.id.mtn).isSelected());
        // Row 0 must be the 50,000 amount for the balance assertion below to hold.
        pickAmount(topUp, 0);
        Activity receipt = payByCard(next(topUp));
        settle();
        assertEquals(1_000_000 - 54_500, host.server.balance(PAN)); // 50,000 and 9% VAT
        assertFalse(((TextView) receipt.findViewById(R.id.refrence_number)).getText().toString().isEmpty());
        waitForText(receipt, "6037-99**-****-7893"); // the paying card, masked
    }

    @Test
    public void malformedNumberIsWarnedAndStays() {
        Activity topUp = openMenu(home(host, 1_000_000), "SIM_TOPUP");
        settle();
        // Only seven digits, so the number is refused once an amount is picked.
        type(topUp.findViewById(R.id.phone_btn), "0935123");
        pickAmount(topUp, 1);
        settle();
        assertTrue(shows(topUp, topUp.getString(R.string.activity_topup_phone_error)));
        assertFalse(topUp.isFinishing());
    }

    /** Taps a row of the operator's listed amounts. */
    private static void pickAmount(Activity topUp, int row) {
        ListView amounts = topUp.findViewById(R.id.charge_list);
        // performItemClick with a null view passes the row index as both the position and the id.
        amounts.performItemClick(null, row, row);
    }
}
