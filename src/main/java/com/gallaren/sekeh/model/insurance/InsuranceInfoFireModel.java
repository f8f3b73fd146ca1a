/*
 * Fire insurance details added to InsuranceInfoModel: building type, city and province ids and
 * zone, all public fields with no accessors.
 */
package com.gallaren.sekeh.model.insurance;

import com.google.gson.annotations.SerializedName;

public class InsuranceInfoFireModel extends InsuranceInfoModel {
    @SerializedName("buildingType")
    public Integer buildingType;
    @SerializedName("cityId")
    public Integer cityId;
    @SerializedName("provinceId")
    public Integer provinceId;
    @SerializedName("zone")
    public String zone;
}
