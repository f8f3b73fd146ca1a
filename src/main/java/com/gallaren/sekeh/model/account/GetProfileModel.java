package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;

import java.io.Serializable;

import sg.b_2;

public class GetProfileModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/getProfile";
    @b_2("request")
    public GeneralRequestModel request;

    @b_2("response")
    public GetProfileResponse response;

    public GetProfileModel() {
        request = new GeneralRequestModel();
    }
}
