/*
 * One lottery event as received in JSON: dates, score, texts, image URLs, an active flag and a
 * type. The date getters do not return the stored strings. They pass only the part before the
 * first space through JalaliDate and return the result. The constructor sets every field except
 * type and bgUrl, which come only from JSON.
 */
package com.gallaren.sekeh.model.game;

import com.gallaren.sekeh.utils.JalaliDate;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ResponseLotteryEventsModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("fromDate")
    private String fromDate;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("score")
    private int score;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("url")
    private String url;

    @SerializedName("awards")
    private String awards;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("active")
    private boolean active;

    @SerializedName("type")
    private int type;

    @SerializedName("bgUrl")
    private String bgUrl;

    public ResponseLotteryEventsModel(int id, String fromDate, String endDate, int score, String title, String desc, String url, String awards, String logoUrl, boolean active) {
        this.id = id;
        this.fromDate = fromDate;
        this.endDate = endDate;
        this.score = score;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.awards = awards;
        this.logoUrl = logoUrl;
        this.active = active;
    }

    /**
     * Keeps only the text before the first space, so a date followed by a space and a time keeps
     * just the date. A value with no space makes indexOf return -1, and substring then throws, as
     * does a null value.
     */
    private String getPersianDate(String date) {

        JalaliDate jalaliDate = new JalaliDate();

        date = date.substring(0, date.indexOf(" "));

        // Builds a new JalaliDate on each call and returns its result for the trimmed Gregorian
        // string unchanged.
        return jalaliDate.setGregorianAndGetIranianIso(date);
    }


    public String getAwards() {
        return awards;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndDate() {
        // Converts again on every call; the raw endDate string is not exposed by any getter.
        return getPersianDate(endDate);
    }

    public String getFromDate() {
        // Same conversion as getEndDate, applied to the stored fromDate.
        return getPersianDate(fromDate);
    }

    public int getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActive() {
        return active;
    }
}
