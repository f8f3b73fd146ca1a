/*
 * Same envelope layout as CheckVersionModel. Its response class does not extend ResponseModel and
 * exposes latestVersion as a public raw string. The url, description and urlDescription getters
 * return "" for null, while forceUpdate is boxed and may be null.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Get implements Serializable {

    public static final String Url = "/client-rest-api/v1/device/checkVersion";
    @SerializedName("response")
    public CheckVersionResponse response;
    @SerializedName("request")
    public GeneralRequestModel request;

    /**
     * Implements Serializable directly instead of extending ResponseModel, so it inherits nothing
     * from that base class.
     */
    public static class CheckVersionResponse implements Serializable {
        @SerializedName("url")

        public String url;
        @SerializedName("description")

        public String description;
        @SerializedName("urlDescription")

        public String urlDescription;

        @SerializedName("forceUpdate")

        public Boolean forceUpdate;
        @SerializedName("latestVersion")

        public String latestVersion;


        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            if (description == null)
                return "";
            return description;
        }

        public String getUrl() {
            if (url == null)
                return "";
            return url;
        }

        public String getUrlDescription() {
            if (urlDescription == null)
                return "";
            return urlDescription;
        }

    }
}
