/*
 * Pairs the request body with the parsed reply for the charge-data endpoint at Url. Gson maps the
 * "request" and "response" JSON keys onto the two fields, and the reply carries a list of
 * ChargeData.
 */
package com.gallaren.sekeh.model.application;

import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetChargeData {
    static public final String Url = "/client-rest-api/v1/appConfig/getChargeData";

    @SerializedName("response")
    public ChargeDataResponse response;

    @SerializedName("request")
    public GeneralRequestModel request;

    public class ChargeDataResponse extends ResponseModel {
        @SerializedName("chargeData")
        public List<ChargeData> chargeData = null;

    }
}
