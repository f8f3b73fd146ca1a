/*
 * Bank details read from JSON by Gson: a code, a logo URL and a title, each exposed through a
 * read-only getter. It implements Serializable because Contract and Transaction are Serializable
 * and hold Bank fields, so they can only be serialized if Bank can be too.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Bank implements Serializable {
    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("title")
    private String title;

    public String getBankCode() {
        return bankCode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Bank{" +
                "bankCode='" + bankCode + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
