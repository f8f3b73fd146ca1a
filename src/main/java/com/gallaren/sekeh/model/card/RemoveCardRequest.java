/*
 * Request body for card removal, wrapping the PAN in RemoveCardCommandParams under the JSON key
 * "commandParams".
 */
package com.gallaren.sekeh.model.card;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class RemoveCardRequest extends RequestModel {

    @SerializedName("commandParams")
    public RemoveCardCommandParams commandParams;

    public RemoveCardRequest(String pan) {
        commandParams = new RemoveCardCommandParams(pan);
    }

}
