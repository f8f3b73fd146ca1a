/*
 * Drives the taxi fare flow from its menu item. The screen first starts the scanner; the test
 * takes that start off the queue, then types a terminal code and presses next. For a known
 * terminal, the driver screen names the driver, the fare of 80,000 is typed and paid by card, and
 * the balance drops by exactly that. For an unknown code, the server's message is shown on the
 * code screen, which stays open.
 */
package com.gallaren.sekeh.activities.barcode.sepid.taxi.manual;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.PayFlow.*;

/** Job pay-taxi-fare: the taxi's terminal code, the driver shown, the fare paid by card. */
@RunWith(RobolectricTestRunner.class)
public class TaxiFareTest {
    static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "140512", 5_000_000, "Sara Ahmadi");
    }

    @Test
    public void driverIsShownAndFareIsPaid() {
        Activity screen = menu("TAXI_QR_PAYMENT");
        closeScanner(screen);
        type(screen.findViewById(R.id.edtTerminalId), "1021457");
        screen.findViewById(R.id.buttonNext).performClick();
        Activity driver = next(screen);
        // For terminal 1021457 the host's answer names "Driver 21457", so this wait proves the
        // driver lookup finished.
        waitFor(() -> shows(driver, "Driver 21457"));
        type(driver.findViewById(R.id.edtAmount), "80000");
        driver.findViewById(R.id.buttonNext).performClick();
        Activity receipt = payByCard(next(driver), PAN, "12345", "321", "1405/12");
        waitFor(() -> shows(receipt, "80,000"));
        assertEquals(5_000_000 - 80_000, host.server.bank().balance(PAN));
    }

    @Test
    public void unknownTerminalShowsTheServersMessageAndStays() {
        Activity screen = menu("TAXI_QR_PAYMENT");
        closeScanner(screen);
        // 1012 is a code the host has no taxi for, so pressing next leaves the user on this screen
        // with the server's text.
        type(screen.findViewById(R.id.edtTerminalId), "1012");
        screen.findViewById(R.id.buttonNext).performClick();
        waitFor(() -> shows(screen, "No taxi has this terminal code"));
        assertFalse(screen.isFinishing());
    }

    /** The screen opens the scanner first; the user backs out of it to type the code. */
    private static void closeScanner(Activity screen) {
        // Reading the next started intent both checks that it targets ScanActivity and removes it
        // from the queue, so later checks of started screens do not see the scanner.
        assertEquals("com.gallaren.sekeh.activities.ScanActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
