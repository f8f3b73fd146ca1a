/*
 * Extends the shared command parameters with a birthDate string, which Gson writes under the
 * birthDate key and which is set through its setter after the empty constructor.
 */
package com.gallaren.sekeh.model.insurance.health;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class GetCompanyServiceCommandParams extends CommandParamsModel {

    @SerializedName("birthDate")
    String birthDate;

    public GetCompanyServiceCommandParams() {
    }


    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
