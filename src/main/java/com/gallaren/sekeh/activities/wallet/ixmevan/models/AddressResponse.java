/*
 * A server response that adds one addressUrl string, read from JSON by Gson, to the fields of
 * ResponseModel.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class AddressResponse extends ResponseModel {
    @SerializedName("addressUrl")
    private String addressUrl;

    public String getAddressUrl() {
        return addressUrl;
    }
}
