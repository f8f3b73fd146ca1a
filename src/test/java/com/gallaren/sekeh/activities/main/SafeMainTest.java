package com.gallaren.sekeh.activities.main;

import android.app.Activity;

import android.content.pm.PackageManager;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewNfcActivity;
import com.gallaren.sekeh.activities.card.transfer.select.SelectCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job alternate-home-safemain: the older home lists the server's menus, routes a tile and opens NFC payment. */
@RunWith(RobolectricTestRunner.class)
public class SafeMainTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void tilesAndNfcButtonOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 1_000_000, "Test User");
        home(host, PHONE).finish(); // the start chain has loaded the config and menus
        Activity home = open(SafeMainActivity.class); // nothing in the app starts it: opened as a host would
        waitForText(home, "کارت به کارت");
        tapText(home, "کارت به کارت");
        assertEquals(SelectCardActivity.class, next(home).getClass());
        tap(home, R.id.btnNfc);
        assertEquals(NewNfcActivity.class, next(home).getClass());
    }
}
