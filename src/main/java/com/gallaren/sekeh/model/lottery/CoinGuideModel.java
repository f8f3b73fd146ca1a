package com.gallaren.sekeh.model.lottery;

/**
 * One reward of the coin guide: its title and its icon.
 */
public class CoinGuideModel {

    private final String title;
    private final int icon;

    public CoinGuideModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
