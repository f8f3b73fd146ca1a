/*
 * Buys a mobile data package for a typed number through the home menu and pays by card, then
 * checks the receipt, the balance and the request sent. A second test shows that a too-short
 * number is refused on the package screen.
 */
package com.gallaren.sekeh.activities.internettopup;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-internet-package: the operator's listed data package for a typed number, paid by card. */
@RunWith(RobolectricTestRunner.class)
public class BuyInternetPackageTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void listedPackageForTypedNumberIsPaidByCard() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 500_000, "Test User");
        Activity home = home(host, PHONE);
        settle();
        Activity packages = menu(home, "INTERNET_PACKAGE_MCI");
        type(packages, R.id.edtPhone, "09127654321");
        waitForText(packages, "5 GB");
        tapRow(packages.findViewById(R.id.rclCharges), 0);
        Activity receipt = payByCard(next(packages));
        // 60,000 plus 9% is 65,400, and 500,000 minus that leaves 434,600.
        waitForText(receipt, "65,400");
        assertEquals(500_000 - 65_400, host.server.bank().balance(PAN)); // 60,000 and 9% VAT
        // The typed 09127654321 is sent with its leading zero replaced by 98, giving 989127654321.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v1/payment/internetPackageTopUp")
                && r.body.toString().contains("989127654321")));
    }

    @Test
    public void malformedNumberIsWarnedAndStays() {
        Activity home = home(host, PHONE);
        settle();
        Activity packages = menu(home, "INTERNET_PACKAGE_MCI");
        // Seven digits is short of a full mobile number. The packages still list, and the refusal
        // appears after a row is tapped.
        type(packages, R.id.edtPhone, "0912765");
        waitForText(packages, "5 GB");
        tapRow(packages.findViewById(R.id.rclCharges), 0);
        waitForText(packages, packages.getString(R.string.mobile_error));
        assertNull(started(packages));
        assertFalse(packages.isFinishing());
    }
}
