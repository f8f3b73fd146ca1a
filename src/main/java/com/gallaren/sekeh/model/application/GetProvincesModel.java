/*
 * Holds the request and the parsed reply for the provinces endpoint at Url. The province list in
 * the reply is accepted under either the "provinces" or the "provinceList" key and stays null when
 * neither key is present.
 */
package com.gallaren.sekeh.model.application;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.Province;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetProvincesModel implements Serializable {
    static public final String Url = "/client-rest-api/v1/appConfig/getProvinces";

    @SerializedName("response")
    public ProvinceResponse response;

    @SerializedName("request")
    public GeneralRequestModel request;

    public class ProvinceResponse extends ResponseModel {
        @SerializedName(value = "provinces", alternate = "provinceList")
        public List<Province> provinces = null;
    }
}
