/*
 * Holds an image name and URL from JSON; both getters turn null, empty text or the literal text
 * null into an empty string.
 */
package com.gallaren.sekeh.model.lottery;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ImageModel {

    @SerializedName("name")
    String name;
    @SerializedName("url")
    String url;

    public String getName() {
        return !TextUtils.isEmpty(name) && !name.equals("null") ? name : "";
    }

    public String getUrl() {
        return !TextUtils.isEmpty(url) && !url.equals("null") ? url : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
