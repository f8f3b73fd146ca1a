/*
 * Opens the ticket-state screen by its class after home is shown and a merchant is issued, picks
 * the terminal, and checks that its id lands in the terminal field.
 */
package com.gallaren.sekeh.activities.merchant.ticket.state;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantPicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job merchant-ticket-state (unreached, opened by its intent): the terminal whose ticket is asked about is picked. */
@RunWith(RobolectricTestRunner.class)
public class TicketStateInquiryTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void pickedTerminalIsShown() {
        home(host, PHONE);
        // The merchant is issued before the screen opens, so the picker has a terminal to offer.
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity screen = open(TicketStateInquiryActivity.class);
        MerchantPicker.pickTerminal(screen);
        assertEquals(MerchantPicker.TERMINAL, ((TextView) screen.findViewById(R.id.edtTerminalId)).getText().toString());
    }
}
