package com.gallaren.sekeh.model.train;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.Calendar;

import sg.b_2;

/**
 * Train search parameters. Stations are Integer and may be null. Only the dates have setters; the
 * other fields are public.
 */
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

    @b_2("fromDate")
    public String fromDate;
    @b_2("fromStation")
    public Integer fromStation;
    @b_2("sexType")
    public String sexType;
    @b_2("ticketType")
    public String ticketType;
    @b_2("toDate")
    public String toDate;
    @b_2("toStation")
    public Integer toStation;

    /**
     * Overwrites trackingCode with a value built from the app context and the current time in
     * milliseconds, so it needs the app context to be available.
     */
    public void reNewTrackingCode() {
        StringBuilder builder = SekehUtils.generateDeviceUuid(SekehUtils.getAppContext(),
                String.valueOf(Calendar.getInstance().getTimeInMillis()));

        trackingCode = builder.toString();
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

}
