/*
 * Game result holding score, total score and a gift, read from JSON and Serializable so it can be
 * passed between components.
 */
package com.gallaren.sekeh.model.game;

import com.gallaren.sekeh.model.game.part.Gift;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GameResponseModel implements Serializable {

    @SerializedName("score")
    public int score;
    @SerializedName("totalScore")
    public int totalScore;
    @SerializedName("gift")
    Gift gift;

    /**
     * Pre-creates the gift so getGift is non-null for objects built here. An explicit null gift in
     * the JSON would still replace it.
     */
    public GameResponseModel() {
        this.gift = new Gift();
    }

    public Gift getGift() {
        return gift;
    }

    public int getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
