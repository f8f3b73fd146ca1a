/*
 * Holds the travel-duration list exchange: a GeneralRequestModel that callers assign, since there
 * is no constructor, and a reply whose timeList fills timeListModels, null if the key is absent.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetTimeOfTravelModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/insurance/travel/getTimeOfTravel";
    @SerializedName("response")
    public TimeOfTravelResponseModel response;
    @SerializedName("request")
    public GeneralRequestModel request;

    public class TimeOfTravelResponseModel extends ResponseModel {
        @SerializedName("timeList")
        public List<TravelTime> timeListModels = null;
    }
}
