package com.gallaren.sekeh.model.wallet;

/**
 * One row of the wallet settings menu: its title and icon.
 */
public class WalletMenuItems {

    private final String title;
    private final int iconRes;

    public WalletMenuItems(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
