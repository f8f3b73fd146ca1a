/*
 * An immutable group of three strings for a sub-service booking, set only through the constructor
 * and named for Gson. toString labels it "DialogService".
 */
package com.gallaren.sekeh.activities.cip.model.pages;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SubServiceModel implements Serializable {

    @SerializedName("estimateRestTime")
    private String estimateRestTime;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("suiteDate")
    private String suiteDate;

    /**
     * The arguments are stored as given and never checked, so any of them may be null or in any
     * format.
     */
    public SubServiceModel(String estimateRestTime, String startTime, String suiteDate) {
        this.estimateRestTime = estimateRestTime;
        this.startTime = startTime;
        this.suiteDate = suiteDate;
    }

    public String getEstimateRestTime() {
        return estimateRestTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSuiteDate() {
        return suiteDate;
    }

    @Override
    public String toString() {
        return "DialogService{" +
                "estimateRestTime='" + estimateRestTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", suiteDate='" + suiteDate + '\'' +
                '}';
    }
}
