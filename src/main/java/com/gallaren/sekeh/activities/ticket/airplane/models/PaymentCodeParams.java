/*
 * Carries one payment code as a command parameter, written by Gson under the key paymentCode next
 * to whatever CommandParamsModel contributes.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class PaymentCodeParams extends CommandParamsModel {


    @SerializedName("paymentCode")
    public String paymentCode;


    public PaymentCodeParams(String paymentCode) {
        this.paymentCode = paymentCode;
    }
}
