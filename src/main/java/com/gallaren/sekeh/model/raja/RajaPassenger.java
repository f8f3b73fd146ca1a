/*
 * Wraps passenger details and ticket information into one request for Gson. The constructor puts
 * both lists into RajaPassengerCommandParams inside a RequestModel subclass. A reply's
 * passengerList lands in response, which stays null until deserialization. This class has no Url
 * constant.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.PassengerInfoModel;
import com.gallaren.sekeh.model.generals.RajaPassengerCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TicketInfoModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RajaPassenger {

    @SerializedName("request")
    public RequestRajaPassengerModel request;

    @SerializedName("response")
    public RajaPassengerResponse response;

    public RajaPassenger(ArrayList<PassengerInfoModel> passengerInfos, ArrayList<TicketInfoModel> ticket) {
        // Builds only the request, passing the passenger list first and the ticket list second.
        this.request = new RequestRajaPassengerModel(passengerInfos, ticket);
    }

    /**
     * Adds the passengerList key to the shared ResponseModel fields. It stays null if the reply
     * has no such key.
     */
    public class RajaPassengerResponse extends ResponseModel {

        @SerializedName("passengerList")
        public ArrayList<PassengerInfoModel> passengerList;

    }

    public class RequestRajaPassengerModel extends RequestModel {

        @SerializedName("commandParams")
        public RajaPassengerCommandParams commandParams;

        public RequestRajaPassengerModel(ArrayList<PassengerInfoModel> passengerInfos, ArrayList<TicketInfoModel> ticketInfo) {
            // Hands both lists to RajaPassengerCommandParams in the same order they were received.
            this.commandParams = new RajaPassengerCommandParams(passengerInfos, ticketInfo);

        }

    }


}
