/*
 * Command params for a cancer insurance request, carrying only the birth date, sent under
 * birthDate and set directly or through setBirthDate.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class CancerCommandParams extends CommandParamsModel {

    @SerializedName("birthDate")
    public String birthDate;

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
