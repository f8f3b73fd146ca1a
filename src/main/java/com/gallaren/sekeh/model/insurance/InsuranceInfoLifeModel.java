/*
 * Life insurance details added to InsuranceInfoModel: first payment, yearly increase, insurance
 * term and insurance type id, each with a plain getter and setter and serialized under its own
 * name.
 */
package com.gallaren.sekeh.model.insurance;

import com.google.gson.annotations.SerializedName;

public class InsuranceInfoLifeModel extends InsuranceInfoModel {

    @SerializedName("firstPayment")
    public Integer firstPayment;
    @SerializedName("increaseOfYear")
    public Integer increaseOfYear;
    @SerializedName("timeOfInsurance")
    public Integer timeOfInsurance;
    /**
     * The type id is a String, unlike the three Integer fields, so it is sent as a JSON string.
     */
    @SerializedName("typeOfInsuranceId")
    public String typeOfInsuranceId;

    public Integer getFirstPayment() {
        return firstPayment;
    }

    public Integer getIncreaseOfYear() {
        return increaseOfYear;
    }

    public Integer getTimeOfInsurance() {
        return timeOfInsurance;
    }

    public String getTypeOfInsuranceId() {
        return typeOfInsuranceId;
    }

    public void setFirstPayment(Integer firstPayment) {
        this.firstPayment = firstPayment;
    }

    public void setIncreaseOfYear(Integer increaseOfYear) {
        this.increaseOfYear = increaseOfYear;
    }

    public void setTimeOfInsurance(Integer timeOfInsurance) {
        this.timeOfInsurance = timeOfInsurance;
    }

    public void setTypeOfInsuranceId(String typeOfInsuranceId) {
        this.typeOfInsuranceId = typeOfInsuranceId;
    }
}
