package com.gallaren.sekeh.activities.merchant.score;

import com.gallaren.sekeh.model.generals.Score;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LormeBexData {

    @SerializedName("scores")
    public List<Score> scores;
    /**
     * Boxed Integer, so an absent lormeBex stays null, while scoreToCreditMultiplier falls
     * back to 0.
     */
    @SerializedName("lormeBex")
    public Integer lormeBex;
    @SerializedName("scoreToCreditMultiplier")
    public int scoreToCreditMultiplier;
    @SerializedName("merchantGrade")
    public String merchantGrade;
}
