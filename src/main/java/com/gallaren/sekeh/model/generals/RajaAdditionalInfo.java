/*
 * Serializable holder for the ticket price list under "ticketPriceInfos".
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RajaAdditionalInfo implements Serializable {

    @SerializedName("ticketPriceInfos")
    public List<TicketPriceInfosModel> ticketPriceInfos;

    public RajaAdditionalInfo(List<PassengerInfoModel> passengerInfoModelList,
                              List<TicketPriceInfosModel> ticketPriceInfosModels) {

        // Keeps a reference to the caller's list rather than a copy.
        this.ticketPriceInfos = ticketPriceInfosModels;
    }
}
