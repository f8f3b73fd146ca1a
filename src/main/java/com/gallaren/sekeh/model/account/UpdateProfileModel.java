/*
 * Envelope for the updateProfile call. The constructor wraps the profile in the top-level
 * UpdateProfileCommandParams as request.commandParams, and response is a plain ResponseModel.
 */
package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/updateProfile";
    @SerializedName("request")
    public UpdateProfileRequest request;

    @SerializedName("response")
    public ResponseModel response;

    public UpdateProfileModel(UserProfileModel profile) {
        request = new UpdateProfileRequest(profile);
    }

    public class UpdateProfileRequest extends RequestModel {

        /**
         * This is the top-level UpdateProfileCommandParams, not the image-carrying nested class of
         * the same name in UpdateImageModel.
         */
        @SerializedName("commandParams")
        public UpdateProfileCommandParams commandParams;

        public UpdateProfileRequest(UserProfileModel profile) {
            commandParams = new UpdateProfileCommandParams(profile);

        }
    }
}
