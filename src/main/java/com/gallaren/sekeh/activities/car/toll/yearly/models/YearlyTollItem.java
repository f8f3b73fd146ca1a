/*
 * One row of the yearly toll list, holding the amount, description and toll id that Gson reads; it
 * is Serializable so it can travel inside the response in intent extras.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class YearlyTollItem implements Serializable {
    /**
     * A boxed Long, so a missing amount stays null.
     */
    @SerializedName("amount")
    Long amount;
    @SerializedName("desc")
    String desc;
    @SerializedName("tollId")
    String tollId;

    public Long getAmount() {
        return amount;
    }


    public String getDesc() {
        return desc;
    }
}
