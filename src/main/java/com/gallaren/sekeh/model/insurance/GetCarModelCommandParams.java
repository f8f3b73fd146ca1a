/*
 * Command params asking for the car models of one brand; brandId is package-private and set
 * through setBrandId.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class GetCarModelCommandParams extends CommandParamsModel {

    @SerializedName("brandId")
    Integer brandId;

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }
}
