package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;

import sg.b_2;

public class GetProfileResponse extends ResponseModel {

    @b_2("lastUpdate")
    public String lastUpdate;

    @b_2("userProfile")
    public UserProfileModel userProfile;

    public GetProfileResponse(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }

}
