/*
 * Serializable score entry parsed with Gson from "code", "title", "score", "multiplier",
 * "productCode", "amount", "status" and "clubType", exposed through read-only getters.
 */
package com.gallaren.sekeh.activities.merchant.score;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ScoreDetail implements Serializable {

    /**
     * Has explicit zero defaults, though an int field would be 0 anyway when the JSON key is
     * missing.
     */
    @SerializedName("code")
    int code = 0;

    @SerializedName("title")
    String title;

    @SerializedName("score")
    int score = 0;

    @SerializedName("multiplier")
    int multiplier = 0;

    @SerializedName("productCode")
    long productCode = 0;

    @SerializedName("amount")
    long amount;

    @SerializedName("status")
    boolean status;

    @SerializedName("clubType")
    String clubType;

    public long getAmount() {
        return amount;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public long getProductCode() {
        return productCode;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getClubType() {
        return clubType;
    }

    public boolean isStatus() {
        return status;
    }
}
