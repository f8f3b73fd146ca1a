/*
 * Request parameters that pair passenger details with ticket details under "passengerInfoList" and
 * "ticketInfo".
 */
package com.gallaren.sekeh.model.generals;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RajaPassengerCommandParams extends CommandParamsModel {

    @SerializedName("passengerInfoList")
    ArrayList<PassengerInfoModel> passengerInfoList = new ArrayList<>();

    @SerializedName("ticketInfo")
    ArrayList<TicketInfoModel> ticketInfos;

    public RajaPassengerCommandParams(ArrayList<PassengerInfoModel> passengerInfoModels, ArrayList<TicketInfoModel> ticketInfoModels) {
        // The constructor replaces the initial empty list with the caller's list, stored by
        // reference, so a null argument leaves the field null.
        this.passengerInfoList = passengerInfoModels;
        this.ticketInfos = ticketInfoModels;
    }
}
