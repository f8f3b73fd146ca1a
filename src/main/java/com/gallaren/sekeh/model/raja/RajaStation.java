/*
 * Requests the station list from the path in Url using a plain GeneralRequestModel with no command
 * parameters. The reply's stations array is read into response.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.StationsModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RajaStation {

    public static final String Url = "raja/rajaStation";

    @SerializedName("request")
    public GeneralRequestModel request;
    @SerializedName("response")
    public RajaStationResponse response;

    public RajaStation() {
        // The request needs no arguments, so every RajaStation carries a fresh
        // GeneralRequestModel.
        request=new GeneralRequestModel();
    }


    public class RajaStationResponse extends ResponseModel {
        @SerializedName("stations")
        public ArrayList<StationsModel> stationsModels;

        /**
         * Returns null when the reply had no stations key, so callers should check before looping.
         */
        public ArrayList<StationsModel> getStationsModels() {
            return stationsModels;
        }
    }
}
