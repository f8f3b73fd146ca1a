package com.gallaren.sekeh.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job scan-qr-or-barcode: home's scanner reads a shop's QR, the app opens that shop's payment and it is paid by card. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void shopQrOpensItsPayment() throws Exception {
        Session.signIn(host, PHONE);
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        String shop = host.server.bank().services().issueMerchant("09351112233", "Nan Bakery").get("merchantId").getAsString();
        Activity home = home();
        // the shop's sticker: app code 1, its signature, the merchant id
        scan(home, "SEKEH,1," + md5("SEKEHAPP1" + shop) + "," + shop);
        Activity shopping = next(home);
        assertEquals(ShoppingActivity.class, shopping.getClass());
        type(shopping, R.id.amount_btn, "150000");
        tap(shopping, R.id.pay);
        Activity pay = next(shopping);
        waitForText(pay, "Nan Bakery");
        Activity receipt = payByCard(pay);
        waitForText(receipt, "150,000");
        assertEquals(5_000_000 - 150_000, host.server.bank().balance(PAN));
    }

    @Test
    public void codeOfNoKnownShapeShowsTheMessageAndStaysHome() {
        Activity home = home(host, PHONE);
        scan(home, "https://example.org/menu");
        waitForText(home, home.getString(R.string.activity_pay_bill_error4));
        assertNull(started(home));
    }

    static String md5(String text) throws Exception {
        return String.format("%032x", new java.math.BigInteger(1,
                java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }

    /** The scanner a screen opens for a result answers text, as the capture screen's result does; returns the screen. */
    public static Activity scanned(Activity screen, String text) {
        answer(screen, text);
        return screen;
    }

    /** Taps home's scanner; the capture screen (it needs a camera) answers text as its activity result does. */
    static void scan(Activity home, String text) {
        allowCamera();
        tap(home, R.id.floating_barcode);
        answer(home, text);
    }

    /** The user allowed the camera (the system's permission prompt). */
    public static void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static void answer(Activity home, String text) {
        ShadowActivity.IntentForResult asked = null;
        for (int i = 0; i < 100 && asked == null; i++, idle(50)) asked = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the scanner was not opened", asked);
        assertEquals(ScanActivity.class.getName(), asked.intent.getComponent().getClassName());
        started(home); // the scanner screen is played by the test
        Intent result = new Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_RESULT", text)
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, result);
        idle(100);
    }
}
