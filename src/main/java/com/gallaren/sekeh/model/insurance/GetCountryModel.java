/*
 * Holds the travel insurance country-list exchange: request is a GeneralRequestModel and the
 * reply's countryList fills response. With no constructor, request stays null until a caller
 * assigns it.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCountryModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/insurance/travel/getCountry";
    @SerializedName("response")
    public CountryResponseModel response;
    @SerializedName("request")
    public GeneralRequestModel request;


    public class CountryResponseModel extends ResponseModel {
        @SerializedName("countryList")
        public List<Country> countryResponseModels = null;

        /**
         * Returns the deserialized list itself, or null when the reply has no countryList.
         */
        public List<Country> getCountryResponseModels() {
            return countryResponseModels;
        }
    }
}
