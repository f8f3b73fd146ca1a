/*
 * Carries a gift response parsed by Gson: a timestamp, a list of images, a list of gift types and
 * two int scores. The lists stay null when their keys are absent, and the scores default to zero.
 * The getters return the stored lists themselves, so changes a caller makes to them show up in
 * this object.
 */
package com.gallaren.sekeh.model.lottery;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponsGiftsModel {

    @SerializedName("dateTime")
    String dateTime;

    @SerializedName("images")
    List<ImageModel> images;

    @SerializedName("giftTypes")
    List<GiftTypesModel> giftTypes;

    @SerializedName("score")
    int score;

    @SerializedName("totalScore")
    int totalScore;

    /**
     * No-argument constructor lets callers build an empty instance and fill it through the
     * setters.
     */
    public ResponsGiftsModel() {
    }






    public String getDateTime() {
        return dateTime;
    }

    public List<GiftTypesModel> getGiftTypes() {
        return giftTypes;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    public int getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setGiftTypes(List<GiftTypesModel> giftTypes) {
        this.giftTypes = giftTypes;
    }

    public void setImages(List<ImageModel> images) {
        this.images = images;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
