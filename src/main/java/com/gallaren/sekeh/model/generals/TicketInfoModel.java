/*
 * Holds one train ticket's details as a plain bean: station and train numbers, move and exit dates
 * as strings, wagon, seat, price and status codes. Gson's @SerializedName binds each field to the
 * JSON key of the same spelling. The class is Serializable, so an instance can be passed whole
 * wherever Java serialization is used. Getters and setters read and write the fields directly with
 * no checks, so zero, null or out-of-range codes pass through unchanged. toString gives a compact
 * one-line view of the routing and code fields for logs.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TicketInfoModel implements Serializable {

    /**
     * Stations are plain int identifiers. An instance made with the empty constructor and never
     * filled leaves both stations at 0.
     */
    @SerializedName("fromStation")
    private int fromStation;

    @SerializedName("toStation")
    private int toStation;

    @SerializedName("trainNumber")
    private int trainNumber;

    /**
     * The dates stay as the raw strings from JSON. Nothing here parses or checks them, so a
     * malformed date is stored exactly as given.
     */
    @SerializedName("moveDate")
    private String moveDate;

    @SerializedName("exitDate")
    private String exitDate;

    @SerializedName("wagonType")
    private int wagonType;

    /**
     * sexCode and ticketType are strings while the other codes are ints, so a missing value here
     * is null rather than 0.
     */
    @SerializedName("sexCode")
    private String sexCode;

    /**
     * seatCount and soldCount are independent ints. Nothing here keeps soldCount at or below
     * seatCount.
     */
    @SerializedName("seatCount")
    private int seatCount;

    @SerializedName("degree")
    private int degree;

    @SerializedName("sellMaster")
    private int sellMaster;

    @SerializedName("appCode")
    private int appCode;

    @SerializedName("rateCode")
    private int rateCode;

    @SerializedName("pathCode")
    private int pathCode;

    @SerializedName("circularNumberSerial")
    private int circularNumberSerial;

    @SerializedName("circularPeriod")
    private int circularPeriod;

    @SerializedName("soldCount")
    private int soldCount;

    @SerializedName("ticketType")
    private String ticketType;


    @SerializedName("cost")
    private int cost;

    @SerializedName("countingAll")
    private int countingAll;

    @SerializedName("disabledReason")
    private int disabledReason;

    @SerializedName("exitTime")
    private String exitTime;

    @SerializedName("fullPrice")
    private int fullPrice;

    @SerializedName("hasAirConditioning")
    private boolean hasAirConditioning;

    @SerializedName("hasMedia")
    private boolean hasMedia;

    @SerializedName("needCompartment")
    private boolean needCompartment;

    @SerializedName("rationCode")
    private int rationCode;

    @SerializedName("retStatus")
    private int retStatus;

    @SerializedName("capacity")
    private int capacity;

    @SerializedName("compartmentCapacity")
    private int compartmentCapacity;

    @SerializedName("wagonName")
    private String wagonName;


    /**
     * Leaves every int at 0, every boolean false and every String null. Gson starts from this
     * state before it copies the JSON keys in.
     */
    public TicketInfoModel() {

    }

    public int getAppCode() {
        return appCode;
    }

    public int getCircularNumberSerial() {
        return circularNumberSerial;
    }

    /**
     * Despite the method's spelling, this returns circularPeriod, which is read from the JSON key
     * circularPeriod.
     */
    public int getCircularPriod() {
        return circularPeriod;
    }

    public int getDegree() {
        return degree;
    }

    public String getExitDate() {
        return exitDate;
    }

    public int getFromStation() {
        return fromStation;
    }

    public String getMoveDate() {
        return moveDate;
    }

    public int getPathCode() {
        return pathCode;
    }

    public int getRateCode() {
        return rateCode;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public int getSellMaster() {
        return sellMaster;
    }

    public String getSexCode() {
        return sexCode;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public String getTicketType() {
        return ticketType;
    }

    public int getToStation() {
        return toStation;
    }

    public int getTrainNumber() {
        return trainNumber;
    }

    public int getWagonType() {
        return wagonType;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public void setCircularNumberSerial(int circularNumberSerial) {
        this.circularNumberSerial = circularNumberSerial;
    }

    /**
     * Writes circularPeriod and pairs with getCircularPriod.
     */
    public void setCircularPriod(int circularPriod) {
        this.circularPeriod = circularPriod;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public void setFromStation(int fromStation) {
        this.fromStation = fromStation;
    }

    public void setMoveDate(String moveDate) {
        this.moveDate = moveDate;
    }

    public void setPathCode(int pathCode) {
        this.pathCode = pathCode;
    }

    public void setRateCode(int rateCode) {
        this.rateCode = rateCode;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setSellMaster(int sellMaster) {
        this.sellMaster = sellMaster;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setToStation(int toStation) {
        this.toStation = toStation;
    }

    public void setTrainNumber(int trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setWagonType(int wagonType) {
        this.wagonType = wagonType;
    }

    @Override
    public String toString() {
        // Only the routing, date, seat and code fields are printed. String fields are wrapped in
        // single quotes except ticketType, so a null moveDate prints as 'null' while a null
        // ticketType prints as null.
        return "TicketInfoModel{" +
                "fromStation=" + fromStation +
                ", toStation=" + toStation +
                ", trainNumber=" + trainNumber +
                ", moveDate='" + moveDate + '\'' +
                ", exitDate='" + exitDate + '\'' +
                ", wagonType=" + wagonType +
                ", sexCode='" + sexCode + '\'' +
                ", seatCount=" + seatCount +
                ", degree=" + degree +
                ", sellMaster=" + sellMaster +
                ", appCode=" + appCode +
                ", rateCode=" + rateCode +
                ", pathCode=" + pathCode +
                ", circularNumberSerial=" + circularNumberSerial +
                ", circularNumberSerial=" + circularNumberSerial +
                ", soldCount=" + soldCount +
                ", ticketType=" + ticketType +
                '}';
    }
}
