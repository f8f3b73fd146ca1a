/*
 * Profile reply body: ResponseModel plus the user's profile and a lastUpdate string, filled by
 * Gson from the same-named JSON fields; the constructor sets only userProfile.
 */
package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;

import com.google.gson.annotations.SerializedName;

public class GetProfileResponse extends ResponseModel {

    @SerializedName("lastUpdate")
    public String lastUpdate;

    @SerializedName("userProfile")
    public UserProfileModel userProfile;

    public GetProfileResponse(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }

}
