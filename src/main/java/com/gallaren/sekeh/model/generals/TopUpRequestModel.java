/*
 * Wraps a TopUpCommandParams as the commandParams of a RequestModel, so the top-up fields travel
 * nested under that JSON key.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class TopUpRequestModel extends RequestModel {

    @SerializedName("commandParams")
    public TopUpCommandParams commandParams;

    public TopUpRequestModel() {
        // Makes sure commandParams is never null after the empty constructor, so its fields can be
        // filled in place.
        this.commandParams = new TopUpCommandParams();
    }

    public TopUpRequestModel(
            String pin2,
            String mobileNumber,
            String operatorCode,
            Integer amount,
            String pan,
            String expMonth,
            String expYear,
            String cvv2,
            String chargeCode,
            String chargeType,
            int vat) {

        // Builds the nested parameters from the values passed in. Nothing is validated here.
        this.commandParams = new TopUpCommandParams(
                pin2,
                mobileNumber,
                operatorCode,
                amount,
                pan,
                expYear,
                expMonth,
                cvv2,
                chargeCode,
                chargeType,
                vat
        );
    }
}
