/*
 * Envelope for the getProfile call: the request is a plain GeneralRequestModel and the response is
 * the package's top-level GetProfileResponse.
 */
package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetProfileModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/getProfile";
    @SerializedName("request")
    public GeneralRequestModel request;

    @SerializedName("response")
    public GetProfileResponse response;

    public GetProfileModel() {
        request = new GeneralRequestModel();
    }
}
