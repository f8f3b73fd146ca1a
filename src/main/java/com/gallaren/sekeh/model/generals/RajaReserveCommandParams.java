/*
 * Request parameters that wrap a list of ticket details to reserve under "ticketInfos".
 */
package com.gallaren.sekeh.model.generals;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RajaReserveCommandParams extends CommandParamsModel {

    @SerializedName("ticketInfos")
    ArrayList<TicketInfoModel> ticketInfos = new ArrayList<>();

    public RajaReserveCommandParams(List<TicketInfoModel> reserves) {
        // Copies the elements into this object's own list, so later changes to the caller's list
        // are not seen. A null argument throws NullPointerException.
        this.ticketInfos.addAll(reserves);
    }

    /**
     * Returns the internal list itself, so changes made through it alter what gets serialized.
     */
    public ArrayList<TicketInfoModel> getTicketInfo() {
        return ticketInfos;
    }

}
