package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;

import sg.b_2;

public class UpdateProfileCommandParams extends CommandParamsModel {
    @b_2("userProfile")
    public UserProfileModel userProfile;

    public UpdateProfileCommandParams(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }
}
