package com.gallaren.sekeh.activities.merchant.score;

import com.gallaren.eskeef.R;

/**
 * Merchant levels, each pairing a coin drawable with a Persian title.
 */
public enum MerchantGrade {

    /**
     * VIP and PLATINUM both use the platinum coin image.
     */
    VIP(R.drawable.skh_platinum_coin, "وی آی پی"), PLATINUM(R.drawable.skh_platinum_coin, "پلاتینیوم"), GOLD(R.drawable.skh_gold_coin, "طلایی"), SILVER(R.drawable.skh_silver_coin, "نقره ای"), BRONZE(R.drawable.skh_bronz_coin, "برنزی"), COPPER(R.drawable.skh_copper_coin, "مسی");

    private final int imageRes;
    private final String title;

    MerchantGrade(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    public final String caption() {
        // The title is placed inside a fixed Persian sentence, so each grade gets its own caption.
        return "شما در سطح " + this.title + " هستید";
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final String getTitle() {
        return this.title;
    }
}
