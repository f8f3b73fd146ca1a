/*
 * Builds the request for the cities endpoint at Url and holds the parsed reply. The constructor
 * wraps a province code in CityCommandParams inside a CityRequest, so the serialized body carries
 * it as request.commandParams.provinceCode. The city list in the reply is read from either
 * "cities" or "cityList".
 */
package com.gallaren.sekeh.model.application;

import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCitiesModel implements Serializable {
    public static final String Url = "/client-rest-api/v1/appConfig/getCities";

    @SerializedName("response")
    public CityResponse response;

    @SerializedName("request")
    public CityRequest request;


    /**
     * The province code is passed through unchecked. With Gson's default settings a null code
     * leaves the provinceCode key out of the body.
     */
    public GetCitiesModel(String provinceCode) {
        request = new CityRequest(provinceCode);
    }

    public class CityRequest extends RequestModel {
        public CityRequest(String provinceCode) {
            this.commandParams = new CityCommandParams(provinceCode);
        }

        @SerializedName("commandParams")
        public CityCommandParams commandParams;
    }

    class CityCommandParams extends CommandParamsModel {
        @SerializedName("provinceCode")
        public String provinceCode;

        public CityCommandParams(String provinceCode) {
            this.provinceCode = provinceCode;
        }
    }

    public class CityResponse extends ResponseModel {
        /**
         * Gson accepts either key when reading but always writes "cities". If a reply holds both
         * keys, the one processed last wins.
         */
        @SerializedName(value = "cities", alternate = {"cityList"})
        public List<City> cities = null;
    }
}
