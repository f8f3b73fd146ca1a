/*
 * Describes one train departure: origin and destination stations, train number, move and exit
 * dates and times, arrival time, and the list of wagons with their prices and seats. Only
 * ticketInfo has a setter. The other fields have getters alone and are filled by deserialization.
 * setTicketInfo can attach a TicketInfoModel to the trip afterwards.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TrainMovieModel implements Serializable {


    /**
     * The time and exit-date strings start empty, so a missing JSON key leaves "" rather than
     * null. moveDate has no initializer and stays null when its key is absent.
     */
    @SerializedName("arrivalTime")
    private String arrivalTime = "";

    @SerializedName("exitDate")
    private String exitDate = "";

    @SerializedName("exitTime")
    private String exitTime = "";

    @SerializedName("fromStation")
    private int fromStation;

    @SerializedName("moveDate")
    private String moveDate;

    @SerializedName("ticketInfo")
    private TicketInfoModel ticketInfo;

    @SerializedName("toStation")
    private int toStation;

    @SerializedName("trainNumber")
    private int trainNumber;

    /**
     * One entry per wagon offer. The field is null if the JSON has no wagons key.
     */
    @SerializedName("wagons")
    private ArrayList<WagonsModelResponse> wagons;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getExitDate() {
        return exitDate;
    }

    public String getExitTime() {
        return exitTime;
    }

    public int getFromStation() {
        return fromStation;
    }

    public String getMoveDate() {
        return moveDate;
    }

    public TicketInfoModel getTicketInfo() {
        return ticketInfo;
    }

    public int getToStation() {
        return toStation;
    }

    public int getTrainNumber() {
        return trainNumber;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this model.
     */
    public ArrayList<WagonsModelResponse> getWagons() {
        return wagons;
    }

    public void setTicketInfo(TicketInfoModel ticketInfo) {
        this.ticketInfo = ticketInfo;
    }
}
