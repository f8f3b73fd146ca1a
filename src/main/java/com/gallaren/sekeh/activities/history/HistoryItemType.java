/*
 * Kinds of history entries; Gson reads and writes each constant under a JSON name identical to the
 * constant.
 */
package com.gallaren.sekeh.activities.history;

import com.google.gson.annotations.SerializedName;

public enum HistoryItemType {
    @SerializedName("EMPTY")
    EMPTY,
    @SerializedName("WALLET")
    WALLET,
    @SerializedName("SCORE")
    SCORE,
    @SerializedName("VOUCHER")
    VOUCHER,
    @SerializedName("ACCESSORY")
    ACCESSORY,
}
