package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.SerializedName;

public class CancerCommandParams extends CommandParamsModel {

    @SerializedName("birthDate")
    public String birthDate;

    /**
     * The value is stored as given; its date format is not checked here.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
