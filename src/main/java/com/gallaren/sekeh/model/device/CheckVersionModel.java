/*
 * Models the version check. The server's update link, description texts, force-update flag and
 * latest version are read from JSON. Getters turn absent strings into empty ones so callers can
 * show them directly. The latest version is private and reachable only through a ComparableText
 * wrapper. GetConfig reuses the nested response class for its versionInfo field.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.ComparableText;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CheckVersionModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/device/checkVersion";
    @SerializedName("response")
    public CheckVersionResponse response;
    @SerializedName("request")
    public GeneralRequestModel request;

    public static class CheckVersionResponse extends ResponseModel {
        @SerializedName("url")

        public String url;
        @SerializedName("description")

        public String description;
        @SerializedName("urlDescription")

        public String urlDescription;
        @SerializedName("forceUpdate")

        public Boolean forceUpdate;
        @SerializedName("latestVersion")

        private String latestVersion;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDescription(String description) {
            this.description = description;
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

        /**
         * Wraps the raw string anew on each call, passing null through when the key was missing;
         * no empty-string fallback applies here.
         */
        public ComparableText getLatestVersion() {
            return new ComparableText(latestVersion);
        }
    }
}
