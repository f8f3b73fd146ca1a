/*
 * Wraps passenger and ticket lists into a price request for Gson. The request nests
 * RajaPriceCommandParams, and the reply's passengerInfo list fills response after deserialization.
 * Its Url holds the same path string as RajaReserveTicket.Url.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.PassengerInfoModel;
import com.gallaren.sekeh.model.generals.RajaPriceCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TicketInfoModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RajaPriceTicket {

    public static final String Url = "raja/rajaReserveTicket";

    @SerializedName("request")
    public RequestRajaPassengerModel request;

    @SerializedName("response")
    public RajaPriceResponse response;


    public RajaPriceTicket(ArrayList<PassengerInfoModel> passengerInfos, ArrayList<TicketInfoModel> ticket) {
        // Fills only the request. The response stays null until a reply is read into this object.
        this.request = new RequestRajaPassengerModel(passengerInfos, ticket);
    }

    public class RajaPriceResponse extends ResponseModel {

        /**
         * Reads the JSON key passengerInfo, singular, into a list of PassengerInfoModel. The Java
         * field name differs from the key, so only the annotation decides the mapping.
         */
        @SerializedName("passengerInfo")
        public ArrayList<PassengerInfoModel> passengerInfoModels;

    }

    /**
     * A separate type from RajaPassenger's inner class of the same name. It wraps
     * RajaPriceCommandParams rather than RajaPassengerCommandParams.
     */
    public class RequestRajaPassengerModel extends RequestModel {

        @SerializedName("commandParams")
        public RajaPriceCommandParams commandParams;

        public RequestRajaPassengerModel(ArrayList<PassengerInfoModel> passengerInfos, ArrayList<TicketInfoModel> ticketInfo) {
            this.commandParams = new RajaPriceCommandParams(passengerInfos, ticketInfo);

        }

    }


}
