/*
 * Builds the print request for the path in Url. A list of TicketPriceInfosModel, the element type
 * that RajaReserveTicket's response carries, goes into RajaTicketPriceCommandParams. The response
 * type adds no fields to ResponseModel, so only the shared response fields are read back.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.RajaTicketPriceCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TicketPriceInfosModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RajaPrintTicketModel {
    public static final String Url = "raja/printTicket";
    @SerializedName("request")
    public RequestRajaPrintTrainModel request;
    @SerializedName("response")
    public RajaPrintTicketResponse response;

    public RajaPrintTicketModel(List<TicketPriceInfosModel> arrayList) {
        // Only the request is built. response stays null until a reply is deserialized.
        this.request = new RequestRajaPrintTrainModel(arrayList);

    }

    /**
     * Declares nothing of its own, so Gson fills only the fields inherited from ResponseModel.
     */
    public class RajaPrintTicketResponse extends ResponseModel {

    }

    public class RequestRajaPrintTrainModel extends RequestModel {

        @SerializedName("commandParams")
        public RajaTicketPriceCommandParams commandParams;

        public RequestRajaPrintTrainModel(List<TicketPriceInfosModel> arrayList) {
            // Passes the list straight to RajaTicketPriceCommandParams.
            this.commandParams = new RajaTicketPriceCommandParams(arrayList);

        }

    }
}
