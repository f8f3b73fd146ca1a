package com.gallaren.sekeh.activities.merchant.account.change._new.list.merchants;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;

import static testing.MerchantScreens.merchantMenu;
import static testing.Screens.next;
import static testing.Screens.tapRow;

/** Test host for the merchant, branch, terminal lists a merchant menu opens. */
public final class MerchantChain {
    private MerchantChain() {
    }

    /** Taps the merchant tab's menu key, the first merchant, the branch at that row and its terminal; returns the terminal's screen. */
    public static FragmentActivity terminal(Activity home, String menuKey, int branch) {
        Activity screen = merchantMenu(home, menuKey);
        for (int row : new int[]{0, branch, 0}) {
            tapRow(screen.findViewById(R.id.recycler_merchant_customer_list), row);
            screen = next(screen);
        }
        return (FragmentActivity) screen;
    }
}
