/*
 * Tests the directory of merchants that accept Tara. A merchant named "Book shop" is set up on the
 * server. The test opens the Tara home through its start button, then the merchant list from the
 * first footer card, then that merchant's details. It checks the details text and the request path
 * that loaded the merchant.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.merchant;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.tara.ui.merchant.item.TaraMerchantItemActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.HomeScreenBinding;
import testing.BankHost;

import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job tara-merchant-directory: the Tara home opens the merchants that accept Tara; one merchant's details open. */
@RunWith(RobolectricTestRunner.class)
public class TaraMerchantDirectoryTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void merchantsListAndOneOpens() {
        // The merchant is registered on the server first, so the list has one row to find.
        host.server.bank().services().issueMerchant("09351112222", "Book shop");
        // The two-argument home takes the host and phone, and no separate Session.signIn is made
        // here.
        Activity splash = menu(home(host, PHONE), "TARA_EWALLET");
        // This test passes the introduction with its start button, while other Tara tests use the
        // close button.
        tap(splash, R.id.button_start);
        Activity tara = next(splash);
        HomeScreenBinding taraViews = binding(tara);
        taraViews.footerCardOne.performClick();
        MerchantTaraActivity merchants = next(tara);
        RecyclerView offline = merchants.findViewById(R.id.recycler_merchant_list);
        waitForText(merchants, "Book shop");
        // Row 0 is the only merchant set up, "Book shop".
        tapRow(offline, 0);
        TaraMerchantItemActivity items = next(merchants);
        settle();
        waitForText(items, "Accepts Tara");
        // The server must have been asked for the merchant, not just for the list.
        assertTrue(paths(host).contains("v1/taraWallet/getTaraMerchant"));
    }
}
