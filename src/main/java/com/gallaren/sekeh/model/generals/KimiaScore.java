/*
 * One score record holding its value, a description and date-time text, each read from JSON by
 * key.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class KimiaScore {
    @SerializedName("kimiyaScore")
    public Integer kimiyaScore;

    @SerializedName("description")
    public String description;

    @SerializedName("dateTime")
    public String dateTime;
}
