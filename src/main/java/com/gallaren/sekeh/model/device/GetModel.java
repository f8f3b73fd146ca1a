/*
 * Reads one registered device's details: id, client version, name, manufacturer, model number,
 * installation time, platform and whether it is the current device. The response class is a plain
 * Serializable, not a ResponseModel. Only clientVersion and deviceName have getters that turn null
 * into an empty string; the other fields are read directly and may be null.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/device/get";
    @SerializedName("response")
    public GetResponse response;
    @SerializedName("request")
    public GeneralRequestModel request;

    public static class GetResponse implements Serializable {

        @SerializedName("id")

        public String id;
        @SerializedName("clientVersion")

        public String clientVersion;
        @SerializedName("deviceName")

        public String deviceName;
        @SerializedName("manufacturer")

        public String manufacturer;
        @SerializedName("modelNumber")

        public String modelNumber;
        /**
         * Kept as a raw string; no date parsing happens here.
         */
        @SerializedName("installationDateTime")

        public String installationDateTime;
        /**
         * Boxed, so it is null when the reply omits the key.
         */
        @SerializedName("currentDevice")

        public Boolean currentDevice;
        @SerializedName("platform")

        public String platform;

        public String getClientVersion() {
            if (clientVersion == null)
                return "";
            return clientVersion;
        }

        public String getDeviceName() {
            if (deviceName == null)
                return "";
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

    }

}
