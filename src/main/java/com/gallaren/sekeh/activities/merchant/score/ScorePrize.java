/*
 * Serializable prize tier with a prize amount, a score threshold and a multiplier, all parsed by
 * Gson.
 */
package com.gallaren.sekeh.activities.merchant.score;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ScorePrize implements Serializable {

    @SerializedName("prize")
    private long prize;

    @SerializedName("upScore")
    private long upScore;

    @SerializedName("multiply")
    private float multiply;

    public long getPrize() {
        return prize;
    }

    public long getUpScore() {
        return upScore;
    }

    public boolean isEligible(long score) {
        // Inclusive threshold: with upScore 500, a score of 500 is eligible and 499 is not.
        return score >= upScore;
    }
}
