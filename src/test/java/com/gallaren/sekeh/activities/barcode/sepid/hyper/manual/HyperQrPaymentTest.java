/*
 * Opens the hypermarket manual input screen directly with an intent carrying the barcode type,
 * terminal id and amount, after home is reached with a card holding 5,000,000. The test follows
 * that screen to the payment step showing 80,000 and pays by card. It then checks the receipt, the
 * exact balance drop, and that both the hyper info and the hyper payment requests reached the
 * host.
 */
package com.gallaren.sekeh.activities.barcode.sepid.hyper.manual;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.charity.extras.RequestParams.ParamKey;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job pay-hyper-qr (unreached: opened by its intent): a hypermarket terminal's code and amount are looked up and paid by card. */
@RunWith(RobolectricTestRunner.class)
public class HyperQrPaymentTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void hypermarketTerminalIsPaidByCard() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        // Reaches home for PHONE before the payment screen is opened; the returned screen is not
        // used afterwards.
        home(host, PHONE);
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), SepidHyperManualInputActivity.class)
                .putExtra(ParamKey.BARCODE_TYPE.name(), "99").putExtra(ParamKey.TERMINAL_ID.name(), "772031")
                .putExtra(ParamKey.AMOUNT.name(), "80000"));
        Activity pay = next(screen);
        waitForText(pay, "80,000");
        Activity receipt = payByCard(pay);
        waitForText(receipt, "80,000");
        assertEquals(5_000_000 - 80_000, host.server.bank().balance(PAN));
        // Both paths must be on record: the terminal lookup and then the payment itself.
        assertTrue(paths(host).contains("v1/qr/hyper/info") && paths(host).contains("v1/qr/hyper/payment"));
    }
}
