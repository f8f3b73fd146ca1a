/*
 * Lottery detail reply that adds consumed score, chance count and a participation flag to the
 * general response. These fields are filled only by JSON mapping, so absent keys read as 0 or
 * false.
 */
package com.gallaren.sekeh.model.game;

import com.gallaren.sekeh.model.generals.GenaralResponseModel;

import com.google.gson.annotations.SerializedName;

public class ResponseLotteryDetail extends GenaralResponseModel {

    @SerializedName("consumedScore")
    private int consumedScore;

    @SerializedName("chanceCount")
    private int chanceCount;

    @SerializedName("participate")
    private boolean participate;

    public int getConsumedScore() {
        return consumedScore;
    }

    public int getChanceCount() {
        return chanceCount;
    }

    public boolean isParticipate() {
        return participate;
    }
}
