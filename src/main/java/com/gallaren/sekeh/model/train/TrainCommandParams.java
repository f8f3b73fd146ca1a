/*
 * Holds train search parameters, with dates as strings and stations as Integer ids, each
 * serialized under its own JSON key. It has getters for every field but setters only for the two
 * dates, and reNewTrackingCode replaces the inherited trackingCode with a fresh value.
 */
package com.gallaren.sekeh.model.train;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;

public class TrainCommandParams extends CommandParamsModel {
    public String getFromDate() {
        return fromDate;
    }

    public Integer getFromStation() {
        return fromStation;
    }

    public String getSexType() {
        return sexType;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getToDate() {
        return toDate;
    }

    public Integer getToStation() {
        return toStation;
    }

    @SerializedName("fromDate")
    public String fromDate;
    @SerializedName("fromStation")
    public Integer fromStation;
    @SerializedName("sexType")
    public String sexType;
    @SerializedName("ticketType")
    public String ticketType;
    @SerializedName("toDate")
    public String toDate;
    @SerializedName("toStation")
    public Integer toStation;

    /**
     * Seeds generateDeviceUuid with the app context and the current time in milliseconds as a
     * string, so calls made at different milliseconds get different seeds; the result is stored
     * through toString.
     */
    public void reNewTrackingCode() {
        trackingCode = SekehUtils.generateDeviceUuid(SekehUtils.getAppContext(),
                String.valueOf(Calendar.getInstance().getTimeInMillis())).toString();
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

}
