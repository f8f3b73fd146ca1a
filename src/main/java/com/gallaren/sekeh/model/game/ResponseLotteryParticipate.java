/*
 * Participation reply that adds a server message read from JSON to the lottery detail fields.
 */
package com.gallaren.sekeh.model.game;

import com.google.gson.annotations.SerializedName;

public class ResponseLotteryParticipate  extends ResponseLotteryDetail{

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
