/*
 * Command parameters carrying only card authentication data; the no-argument constructor leaves
 * cardAuthenticateData null, while the other stores the given reference.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class DirectCommandParams extends CommandParamsModel {

    @SerializedName("cardAuthenticateData")
    public CardAuthenticateData cardAuthenticateData;

    public DirectCommandParams() {
    }

    public DirectCommandParams(CardAuthenticateData cardAuthenticateData) {
        this.cardAuthenticateData = cardAuthenticateData;
    }
}
