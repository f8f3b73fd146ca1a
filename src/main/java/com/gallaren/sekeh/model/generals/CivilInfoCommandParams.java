/*
 * Carries a national code and a birth date for a civil information request. The implicit super()
 * call gives it a newly generated tracking code.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class CivilInfoCommandParams extends CommandParamsModel {

    @SerializedName("nationalCode")
    public String nationalCode;

    @SerializedName("birthDate")
    public String birthDate;

    public CivilInfoCommandParams(String nationalCode, String birthDate) {
        this.nationalCode = nationalCode;
        this.birthDate = birthDate;
    }

    @Override
    public String toString() {
        // Prints both values, with the birth date not in quotes.
        return "CivilInfoCommandParams{" +
                "nationalCode='" + nationalCode + '\'' +
                ", birthDate=" + birthDate +
                '}';
    }
}
