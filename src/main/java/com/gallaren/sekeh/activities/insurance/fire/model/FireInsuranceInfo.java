package com.gallaren.sekeh.activities.insurance.fire.model;

import com.gallaren.sekeh.model.generals.ResponseModel;

import serialization.JsonName;

public class FireInsuranceInfo extends ResponseModel {

    @JsonName("amount")
    long amount;
    @JsonName("insuranceDescription")
    String insuranceDescription;
    @JsonName("insuranceName")
    String insuranceName;
    @JsonName("supplementaryData")
    String supplementaryData;

    public long getAmount() {
        return amount;
    }

    public String getInsuranceDescription() {
        return insuranceDescription;
    }

    public String getInsuranceName() {
        return insuranceName;
    }
}
