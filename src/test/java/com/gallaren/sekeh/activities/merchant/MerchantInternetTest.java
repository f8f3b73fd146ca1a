/*
 * Buys a POS line's internet package from the merchant menu for a typed number and pays by card.
 * Without a number, tapping a package is refused with a message and no next screen.
 */
package com.gallaren.sekeh.activities.merchant;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.MerchantScreens.*;

/** Job merchant-internet-package: buy the POS line's internet package for a number and pay by card. */
@RunWith(RobolectricTestRunner.class)
public class MerchantInternetTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void posPackageIsBoughtForTheNumber() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 1_000_000, "Test User");
        // The merchant is issued for the signed-in phone before the merchant menu is opened.
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity internet = merchantMenu(home(host, PHONE), "MERCHANT_INTERNET");
        type(internet, R.id.edtPhone, "09351234567");
        tapRow(internet.findViewById(R.id.rclCharges), 0);
        Activity receipt = payByCard(next(internet));
        waitForText(receipt, "218,000");
        // The first package costs 218,000, leaving 782,000 of the 1,000,000 card balance.
        assertEquals(1_000_000 - 218_000, host.server.bank().balance(PAN));
    }

    @Test
    public void packageNeedsANumber() {
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity internet = merchantMenu(home(host, PHONE), "MERCHANT_INTERNET");
        // No number is typed here, so tapping the first package row triggers the check.
        tapRow(internet.findViewById(R.id.rclCharges), 0);
        waitForText(internet, "شماره موبایل وارد نشده است.");
        assertNull(started(internet));
    }
}
