/*
 * Carries a small set of query values as a Gson-mapped, Java-serializable bean whose JSON keys
 * match the field names. It is filled either by the five-argument constructor or by setters after
 * the empty constructor.
 */
package com.gallaren.sekeh.model.insurance;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ServiceModel implements Serializable {
    @SerializedName("bdate")
    private String bdate;
    /**
     * This is a boxed Long, so it can be null; getCostl then returns null, and unboxing that to
     * long throws a NullPointerException.
     */
    @SerializedName("costl")
    private Long costl;
    /**
     * The primitive ints read 0 when their JSON keys are missing, so a real 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("countryId")
    private int countryId;
    @SerializedName("timeTravel")
    private int timeTravel;
    @SerializedName("trackingCode")
    private String trackingCode;

    public ServiceModel() {

    }

    public ServiceModel(String bdate, Long costl, int countryId, int timeTravel, String trackingCode) {
        this.bdate = bdate;
        this.costl = costl;
        this.countryId = countryId;
        this.timeTravel = timeTravel;
        this.trackingCode = trackingCode;
    }

    public String getBdate() {
        return bdate;
    }

    public Long getCostl() {
        return costl;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getTimeTravel() {
        return timeTravel;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setCostl(Long costl) {
        this.costl = costl;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setTimeTravel(int timeTravel) {
        this.timeTravel = timeTravel;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    /**
     * Lists all five fields; a null costl or String prints as the text null.
     */
    @Override
    public String toString() {
        return "ServiceModel{" +
                "bdate='" + bdate + '\'' +
                ", costl=" + costl +
                ", countryId=" + countryId +
                ", timeTravel=" + timeTravel +
                ", trackingCode='" + trackingCode + '\'' +
                '}';
    }
}
