/*
 * Command parameters carrying an amount and a pan, which Gson writes under the keys "amount" and
 * "pan"; the constructor sets both once.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

public class AmountPanParams extends CommandParamsModel {
    @SerializedName("amount")
    long amount;
    @SerializedName("pan")
    String pan;

    public AmountPanParams(long amount, String pan) {
        this.amount = amount;
        this.pan = pan;
    }
}
