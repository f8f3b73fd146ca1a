/*
 * Command params asking for cities by province, whose id is sent as a JSON string.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class GetCityCommandParams extends CommandParamsModel {

    @SerializedName("provinceId")
    public String provinceId;

}
