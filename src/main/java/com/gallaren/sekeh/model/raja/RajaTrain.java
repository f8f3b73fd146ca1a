/*
 * Wraps a train search in a request built from RajaTrainCommandParams. The response holds two
 * lists of TrainMovieModel, one for outbound trips and one for return trips. Those lists are what
 * RajaTrainToViewModel.getArrayListOfClass flattens into one row per wagon.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.RajaTrainCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TrainMovieModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RajaTrain {

    public static final String Url = "raja/rajaTrain";

    @SerializedName("request")
    public RequestRajaTrinModel request;

    @SerializedName("response")
    public RajaStationResponse response;


    public RajaTrain(RajaTrainCommandParams commandParams) {
        this.request = new RequestRajaTrinModel(commandParams);
    }

    /**
     * A separate type from RajaStation.RajaStationResponse that happens to share the name. This
     * one holds train lists, not stations.
     */
    public class RajaStationResponse extends ResponseModel {
        @SerializedName("departing")
        public ArrayList<TrainMovieModel> departing;
        /**
         * The JSON key returnning is matched literally, so changing the string in the annotation
         * would stop the field from being filled.
         */
        @SerializedName("returnning")
        public ArrayList<TrainMovieModel> returnning;
    }

    public class RequestRajaTrinModel extends RequestModel {

        @SerializedName("commandParams")
        public RajaTrainCommandParams commandParams;


        public RequestRajaTrinModel(RajaTrainCommandParams commandParams) {
            // Hands the caller's params to the RajaTrainCommandParams constructor instead of
            // storing the argument itself.
            this.commandParams = new RajaTrainCommandParams(commandParams);
        }
    }
}
