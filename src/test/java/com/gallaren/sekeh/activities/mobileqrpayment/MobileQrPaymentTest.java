/*
 * Pays a shop through a scanned QR link. A card is issued, and a merchant is issued for a second
 * phone. The scanner is fed a payment link whose c parameter is that merchant's id, then 120,000
 * rials are typed and paid by card. The test checks the amount on both screens, the card balance,
 * and the merchantId in the payment request's command params.
 */
package com.gallaren.sekeh.activities.mobileqrpayment;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ScanQrTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job pay-mobile-qr: the screen opens the scanner, a shop's payment link names the shop, the amount is paid by card. */
@RunWith(RobolectricTestRunner.class)
public class MobileQrPaymentTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void scannedShopLinkIsPaidByCard() {
        Session.signIn(host, PHONE);
        // Camera access is allowed before the scanner screen opens.
        ScanQrTest.allowCamera();
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        String shop = host.server.bank().services().issueMerchant("09351112233", "Nan Bakery").get("merchantId").getAsString();
        // Only the c parameter ties the link to this test, because it carries the issued shop's
        // merchant id.
        Activity screen = ScanQrTest.scanned(menu(home(), "MOBILE_QR_PAYMENT"),
                "https://pay.behpardakht.com/shop/tehran?c=" + shop + "&v=1&l=35.7,51.4&p=2&s=ab12");
        type(screen, R.id.amount_btn, "120000");
        tap(screen, R.id.pay);
        Activity pay = next(screen);
        waitForText(pay, "120,000");
        Activity receipt = payByCard(pay);
        waitForText(receipt, "120,000");
        // 5,000,000 − 120,000 leaves 4,880,000 rials on the card.
        assertEquals(5_000_000 - 120_000, host.server.bank().balance(PAN));
        // The first mobileQRPayment request must name the scanned shop; get throws if no such
        // request was sent.
        assertEquals(shop, host.server.requests().stream().filter(r -> r.path.equals("v1/payment/mobileQRPayment"))
                .findFirst().get().body.getAsJsonObject("commandParams").get("merchantId").getAsString());
    }
}
