/*
 * Carries the single PAN of the card to remove, serialized under the JSON key "pan".
 */
package com.gallaren.sekeh.model.card;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class RemoveCardCommandParams extends CommandParamsModel {
    @SerializedName("pan")
    public String pan;

    public RemoveCardCommandParams(String pan) {
        this.pan = pan;
    }
}
