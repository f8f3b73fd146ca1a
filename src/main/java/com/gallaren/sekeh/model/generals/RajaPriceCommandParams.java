/*
 * Request parameters that carry ticket details and passenger details under "ticketInfos" and
 * "passengerInfo".
 */
package com.gallaren.sekeh.model.generals;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RajaPriceCommandParams extends CommandParamsModel {

    @SerializedName("ticketInfos")
    ArrayList<TicketInfoModel> ticketInfos = new ArrayList<>();

    @SerializedName("passengerInfo")
    ArrayList<PassengerInfoModel> passengerInfos;

    public RajaPriceCommandParams(ArrayList<PassengerInfoModel> passengerInfoModels, ArrayList<TicketInfoModel> ticketInfoModels) {
        // Both lists are kept by reference. The empty list set by the field initializer is
        // overwritten, even with null.
        this.ticketInfos = ticketInfoModels;
        this.passengerInfos = passengerInfoModels;
    }
}
