package com.gallaren.sekeh.activities.merchant;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BranchAdapter;
import com.gallaren.sekeh.adapter.TerminalAdapter;

import testing.Screens;

import static testing.Screens.tapRow;
import static testing.Screens.waitFor;

/** Test host for the merchant screens: walks the merchant, branch, terminal picker as the user does. */
public final class MerchantPicker {
    /** The terminal of the first branch of the first merchant the stand-in signs up. */
    public static final String TERMINAL = "100001";

    private MerchantPicker() {
    }

    /** Taps the terminal button of from and picks merchant, first branch and its terminal. */
    public static void pickTerminal(Activity from) {
        from.findViewById(R.id.btnTerminals).performClick();
        Screens.pick(from, picker -> {
            RecyclerView list = picker.findViewById(R.id.rclMerchant);
            tapRow(list, 0);
            waitFor(() -> list.getAdapter() instanceof BranchAdapter);
            tapRow(list, 0);
            waitFor(() -> list.getAdapter() instanceof TerminalAdapter);
            tapRow(list, 0);
        });
    }
}
