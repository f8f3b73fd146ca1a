/*
 * Describes one wagon offer on a train as read from JSON: prices, seat counts, stations, times,
 * route and fare codes, and amenity and status flags. The numeric and flag fields are boxed, so
 * each one is null when the server leaves it out, and callers reading them through the getters
 * must handle null. The copy constructor carries over only part of the fields, so a copy is not a
 * full duplicate of the source. The getters return the stored values as they are, with no defaults
 * or conversion.
 */
package com.gallaren.sekeh.activities.raja.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Wagon implements Serializable {

    @SerializedName("wagonName")
    public String wagonName;

    @SerializedName("exitDate")
    public String exitDate;

    @SerializedName("fullPrice")
    public Integer fullPrice;

    @SerializedName("remainSeatCount")
    public Integer remainSeatCount;

    @SerializedName("cost")
    public Integer cost;

    @SerializedName("circularPeriod")
    public Integer circularPeriod;

    @SerializedName("compartment")
    public Boolean compartment;

    @SerializedName("compartmentCapacity")
    public Integer compartmentCapacity;

    @SerializedName("degree")
    public Integer degree;

    @SerializedName("exitTime")
    public String exitTime;

    @SerializedName("fromStation")
    public Integer fromStation;

    @SerializedName("moveDate")
    public String moveDate;

    @SerializedName("pathCode")
    public Integer pathCode;

    @SerializedName("rateCode")
    public Integer rateCode;

    @SerializedName("rationCode")
    public Integer rationCode;

    @SerializedName("sexCode")
    public String sexCode;

    @SerializedName("toStation")
    public Integer toStation;

    @SerializedName("trainNumber")
    public Integer trainNumber;

    @SerializedName("trainType")
    public String trainType;

    @SerializedName("wagonType")
    public Integer wagonType;

    @SerializedName("circularNumberSerial")
    public Integer circularNumberSerial;

    @SerializedName("media")
    public Boolean media;

    @SerializedName("airConditioning")
    public Boolean airConditioning;

    @SerializedName("allSeatCount")
    public Integer allSeatCount;

    @SerializedName("soldSeatCount")
    public Integer soldSeatCount;

    @SerializedName("status")
    public Boolean status;

    @SerializedName("arrivalTime")
    public String arrivalTime;

    @SerializedName("statusMessage")
    public String statusMessage;


    /**
     * Copies only the period, compartment flag and capacity, degree, exit time, stations, move
     * date, path, rate and ration codes, sex code, train number, train and wagon type, and serial.
     * The name, exit date, prices, seat counts, arrival time, media, air conditioning, status and
     * status message stay null in the copy. The null checks skip only assignments that would store
     * null anyway, because the new fields start out null; a null argument throws
     * NullPointerException.
     */
    public Wagon(Wagon wagon) {

        if (wagon.circularPeriod != null)
            this.circularPeriod = wagon.circularPeriod;

        if (wagon.compartment != null)
            this.compartment = wagon.compartment;

        if (wagon.compartmentCapacity != null)
            this.compartmentCapacity = wagon.compartmentCapacity;

        if (wagon.degree != null)
            this.degree = wagon.degree;

        if (wagon.exitTime != null)
            this.exitTime = wagon.exitTime;

        if (wagon.fromStation != null)
            this.fromStation = wagon.fromStation;

        if (wagon.moveDate != null)
            this.moveDate = wagon.moveDate;

        if (wagon.pathCode != null)
            this.pathCode = wagon.pathCode;

        if (wagon.rateCode != null)
            this.rateCode = wagon.rateCode;

        if (wagon.rationCode != null)
            this.rationCode = wagon.rationCode;

        if (wagon.sexCode != null)
            this.sexCode = wagon.sexCode;

        if (wagon.toStation != null)
            this.toStation = wagon.toStation;

        if (wagon.trainNumber != null)
            this.trainNumber = wagon.trainNumber;

        if (wagon.trainType != null)
            this.trainType = wagon.trainType;

        if (wagon.wagonType != null)
            this.wagonType = wagon.wagonType;

        if (wagon.circularNumberSerial != null)
            this.circularNumberSerial = wagon.circularNumberSerial;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public Integer getCompartmentCapacity() {
        return compartmentCapacity;
    }

    public Integer getCost() {
        return cost;
    }

    public String getExitTime() {
        return exitTime;
    }

    public Integer getFullPrice() {
        return fullPrice;
    }

    /**
     * May return null when the response leaves out the seat count, so compare it only after a null
     * check.
     */
    public Integer getRemainSeatCount() {
        return remainSeatCount;
    }

    public Integer getTrainNumber() {
        return trainNumber;
    }

    /**
     * Returns the degree field; the getter name differs from the field name.
     */
    public Integer getWagonDegree() {
        return degree;
    }

    public String getWagonName() {
        return wagonName;
    }

    /**
     * Returns the boxed value as it is, so using it directly in a boolean test throws
     * NullPointerException when media is absent.
     */
    public Boolean hasMedia() {
        return media;
    }
}
