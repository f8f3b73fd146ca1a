/*
 * Serializable pair of device id and installation id, sent under the JSON keys "deviceId" and
 * "installationId".
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProfileModel implements Serializable {
    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("installationId")
    public String installationId;


    public ProfileModel(String deviceId, String installationId) {
        this.deviceId = deviceId;
        this.installationId = installationId;
    }


}
