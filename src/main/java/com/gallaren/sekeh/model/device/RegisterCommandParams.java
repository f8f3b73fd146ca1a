/*
 * Parameters for device registration: only the mobile number, sent under "mobileNumber" inside
 * commandParams.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class RegisterCommandParams extends CommandParamsModel {
    @SerializedName("mobileNumber")
    public String mobileNumber;

    public RegisterCommandParams(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
