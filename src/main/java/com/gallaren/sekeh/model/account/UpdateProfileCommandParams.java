/*
 * Command parameters that put a user profile under the userProfile JSON field; UpdateProfileModel
 * sends them as its request's commandParams.
 */
package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileCommandParams extends CommandParamsModel {
    @SerializedName("userProfile")
    public UserProfileModel userProfile;

    public UpdateProfileCommandParams(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }
}
