/*
 * Envelope for card removal whose reply is a bare boolean under "response", false until parsed;
 * the constructor fills request from the given PAN.
 */
package com.gallaren.sekeh.model.card;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RemoveCardModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/card/remove";

    @SerializedName("response")
    public boolean response;
    @SerializedName("request")
    public RemoveCardRequest request;

    public RemoveCardModel(String pan) {
        this.request = new RemoveCardRequest(pan);
    }
}
