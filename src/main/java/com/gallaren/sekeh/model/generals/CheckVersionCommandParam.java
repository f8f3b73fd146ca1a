/*
 * Sends a mobile number with a version check request. It inherits the tracking code that the
 * CommandParamsModel constructor generates.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class CheckVersionCommandParam extends CommandParamsModel {

    /**
     * Calls the superclass constructor implicitly, so a tracking code is still generated.
     */
    public CheckVersionCommandParam() {
    }

    public CheckVersionCommandParam(String mobile) {
        super();
        this.mobileNumber = mobile;
    }



    @SerializedName("mobileNumber")
    public String mobileNumber;
}
