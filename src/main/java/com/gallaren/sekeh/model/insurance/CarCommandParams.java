/*
 * Command params for a car insurance request; callers fill fields directly or through the setters,
 * and each field is sent under its SerializedName key.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class CarCommandParams extends CommandParamsModel {

    /**
     * This field is sent under carUser, while carUse is a separate field; setCarUsage writes
     * carUser, not carUse.
     */
    @SerializedName("carUser")
    public String carUsage;
    @SerializedName("modelName")
    public String modelName;
    /**
     * modelName, brandName and carUse have no setters and are assigned directly.
     */
    @SerializedName("brandName")
    public String brandName;
    @SerializedName("carUse")
    public String carUse;
    @SerializedName("coverage")
    public Integer coverage;
    @SerializedName("discount")
    public String discount;
    @SerializedName("insuranceDate")
    public String insuranceDate;
    @SerializedName("modelId")
    public Integer modelId;
    @SerializedName("year")
    public Integer year;

    public void setCarUsage(String carUsage) {
        this.carUsage = carUsage;
    }

    public void setCoverage(Integer coverage) {
        this.coverage = coverage;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
