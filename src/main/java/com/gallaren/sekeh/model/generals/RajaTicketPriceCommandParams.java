/*
 * Request parameters that carry ticket price entries under "ticketPriceInfos"; the list is kept by
 * reference.
 */
package com.gallaren.sekeh.model.generals;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RajaTicketPriceCommandParams extends CommandParamsModel {

    @SerializedName("ticketPriceInfos")
    List<TicketPriceInfosModel> ticketPriceInfos;

    public RajaTicketPriceCommandParams(List<TicketPriceInfosModel> list) {
        this.ticketPriceInfos = list;
    }
}
