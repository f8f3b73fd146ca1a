/*
 * Train search parameters: exclusivity, date range, origin and destination station codes, seat
 * count, sex type and ticket type, each with a getter and setter. The only constructor copies
 * another instance, so a first instance comes from deserialization, and later ones are edited
 * copies.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class RajaTrainCommandParams extends CommandParamsModel {

    @SerializedName("exclusive")
    private boolean exclusive;

    @SerializedName("fromDate")
    private String fromDate;

    @SerializedName("fromStation")
    private int fromStation;

    @SerializedName("seatCount")
    private int seatCount;

    @SerializedName("sextype")
    private String sextype;

    @SerializedName("ticketType")
    private String ticketType;

    @SerializedName("toDate")
    private String toDate;

    /**
     * The explicit 0 equals the int default, so the value is the same even if Gson builds the
     * object without running a constructor.
     */
    @SerializedName("toStation")
    private int toStation = 0;

    /**
     * Copies field by field through the source's getters; a null source throws
     * NullPointerException. String fields are shared, but they are immutable, so setters on the
     * copy never affect the source.
     */
    public RajaTrainCommandParams(RajaTrainCommandParams rajaTrainCommandParams) {
        // A new field added to this class must also be copied here, or copies will silently carry
        // its default value.
        this.exclusive = rajaTrainCommandParams.isExclusive();
        this.fromDate = rajaTrainCommandParams.getFromDate();
        this.fromStation = rajaTrainCommandParams.getFromStation();
        this.seatCount = rajaTrainCommandParams.getSeatCount();
        this.ticketType = rajaTrainCommandParams.getTicketType();
        this.toDate = rajaTrainCommandParams.getToDate();
        this.toStation = rajaTrainCommandParams.getToStation();
        this.sextype = rajaTrainCommandParams.getSextype();
    }

    public String getFromDate() {
        return fromDate;
    }

    public int getFromStation() {
        return fromStation;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public String getSextype() {
        return sextype;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getToDate() {
        return toDate;
    }

    public int getToStation() {
        return toStation;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromStation(int fromStation) {
        this.fromStation = fromStation;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setSextype(String sextype) {
        this.sextype = sextype;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setToStation(int toStation) {
        this.toStation = toStation;
    }
}
