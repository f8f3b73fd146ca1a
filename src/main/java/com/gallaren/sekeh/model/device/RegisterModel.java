/*
 * Device registration envelope. The constructor nests the mobile number into request.commandParams
 * through RegisterCommandParams. The reply is read as a plain ResponseModel with no extra fields.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RegisterModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/device/register";
    @SerializedName("response")
    public ResponseModel response;
    @SerializedName("request")
    public RegisterRequest request;

    public RegisterModel(String mobileNumber) {
        this.request = new RegisterRequest(mobileNumber);
    }


    /**
     * Builds its command params in the constructor, so a request is never sent without the mobile
     * number the model was created with.
     */
    public class RegisterRequest extends RequestModel {
        @SerializedName("commandParams")
        public RegisterCommandParams commandParams;

        public RegisterRequest(String mobileNumber){
            this.commandParams = new RegisterCommandParams(mobileNumber);
        }
    }
}
