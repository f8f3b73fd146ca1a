/*
 * Checks that the merchant registration screen lists four steps. Tapping the first step must start
 * the app's web view with that step's page address and title as extras.
 */
package com.gallaren.sekeh.activities.merchant;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.MerchantScreens.*;

/** Job merchant-register: the registration steps, each opening its page in the app's web view. */
@RunWith(RobolectricTestRunner.class)
public class MerchantRegisterTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void individualRequestOpensInTheWebView() {
        testing.Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity screen = merchantMenu("MERCHANT_REGISTRATION");
        RecyclerView steps = screen.findViewById(R.id.lstItems);
        // The step list is read straight after opening, so its adapter must already hold all four
        // rows.
        assertEquals(4, steps.getAdapter().getItemCount());
        tapRow(steps, 0);
        Intent page = shadowOf(screen).getNextStartedActivity();
        // The started intent is inspected without running the web view: by its component class,
        // then by its url and title extras.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://merchant-portal.example/ns/rightful-customer", page.getStringExtra("url"));
        assertEquals("درخواست پذیرندگی مشتریان حقیقی", page.getStringExtra("title"));
    }
}
