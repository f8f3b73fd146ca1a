/*
 * Holds the five string fields of a dynamic PIN command, each mapped by Gson to the key in its
 * SerializedName.
 */
package com.gallaren.sekeh.model.dynamic_pin;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class DynamicPinCommandParams extends CommandParamsModel {
    @SerializedName("pan")
    public String pan;

    @SerializedName("amount")
    public String amount;

    @SerializedName("command")
    public String command;

    @SerializedName("merchantId")
    public String merchantId;

    @SerializedName("additionalData")
    public String additionalData;

    /**
     * Lists all fields in declaration order: pan "1" and amount "2" give
     * DynamicPinCommandParams{pan='1', amount='2', ...}, and null fields print as null.
     */
    @Override
    public String toString() {
        return "DynamicPinCommandParams{" +
                "pan='" + pan + '\'' +
                ", amount='" + amount + '\'' +
                ", command='" + command + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", additionalData='" + additionalData + '\'' +
                '}';
    }
}
