/*
 * Builds a reservation request from a list of TicketInfoModel wrapped in RajaReserveCommandParams.
 * It reads back a list of TicketPriceInfosModel under the key priceInfos. That list type is what
 * RajaPrintTicketModel's constructor accepts. Url is the same path string used by RajaPriceTicket.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.RajaReserveCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TicketInfoModel;
import com.gallaren.sekeh.model.generals.TicketPriceInfosModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RajaReserveTicket {

    public static final String Url = "raja/rajaReserveTicket";

    @SerializedName("request")
    public ReserveTicketRequest request;

    @SerializedName("response")
    public ReserveTicketResponse response;


    /**
     * Accepts any List, while the response field is declared as ArrayList. Only the request is
     * filled here.
     */
    public RajaReserveTicket(List<TicketInfoModel> ticketInfos) {
        this.request = new ReserveTicketRequest(ticketInfos);
    }

    public class ReserveTicketResponse extends ResponseModel {

        /**
         * Bound to the JSON key priceInfos. It stays null if the reply lacks that key.
         */
        @SerializedName("priceInfos")
        public ArrayList<TicketPriceInfosModel> ticketPriceInfosModels;

    }

    public class ReserveTicketRequest extends RequestModel {

        @SerializedName("commandParams")
        public RajaReserveCommandParams commandParams;

        public ReserveTicketRequest(List<TicketInfoModel> ticketInfos) {
            // Passes the ticket list to RajaReserveCommandParams unchanged in type.
            this.commandParams = new RajaReserveCommandParams(ticketInfos);

        }

    }


}
