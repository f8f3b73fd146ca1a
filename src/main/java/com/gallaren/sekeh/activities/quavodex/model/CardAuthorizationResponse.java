/*
 * Server response flag saying whether card authorization is needed; Gson writes the value under
 * "cardAuthorizationRequired".
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

public class CardAuthorizationResponse extends ResponseModel {
    /**
     * Because the class has a no-argument constructor, Gson runs this initializer first, so a
     * response that omits the key reads as true.
     */
    @SerializedName("cardAuthorizationRequired")
    boolean cardAuthorizationRequired = true;

    public CardAuthorizationResponse() {
    }

    public boolean getCardAuthorizationRequired() {
        return cardAuthorizationRequired;
    }
}
