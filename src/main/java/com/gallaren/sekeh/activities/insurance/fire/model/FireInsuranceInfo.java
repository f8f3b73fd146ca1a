/*
 * Response model whose four fields Gson fills from the JSON keys named in the annotations; only
 * amount, description and name have getters.
 */
package com.gallaren.sekeh.activities.insurance.fire.model;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class FireInsuranceInfo extends ResponseModel {

    /**
     * Amount is held as a long; it keeps the default 0 if the key is absent.
     */
    @SerializedName("amount")
    long amount;
    @SerializedName("insuranceDescription")
    String insuranceDescription;
    @SerializedName("insuranceName")
    String insuranceName;
    @SerializedName("supplementaryData")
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
