/*
 * One score record: a BigDecimal value that keeps fractional digits exactly, its type, a date-time
 * string and a description read from "description" or "desc".
 */
package com.gallaren.sekeh.model.generals;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class Score {

    @SerializedName("score")
    public BigDecimal score;

    @SerializedName("scoreType")
    String scoreType;

    @SerializedName("dateTime")
    public String dateTime;

    @SerializedName(value = "description", alternate = "desc")
    public String description;
}
