/*
 * One merchant, read by Gson from its id, name, type text and numeric type id; the boxed ids stay
 * null when absent, and getData returns merchantName as its SimpleData string value.
 */
package com.gallaren.sekeh.model.merchant;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class Merchant extends SimpleData<String> {
    @SerializedName("merchantId")
    public Integer merchantId;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("merchantType")
    public String merchantType;
    @SerializedName("merchantTypeId")
    public Integer merchantTypeId;

    @Override
    public String getData() {
        return merchantName;
    }
}
