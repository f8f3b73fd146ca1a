/*
 * Holds one match as read from JSON. Gson fills each field from the key named in its
 * @SerializedName, and Serializable lets the object travel in an intent extra or bundle.
 * GamePaymentCommandParams embeds it under the key gameModel. Times and sale dates stay as
 * strings, and nothing here parses them.
 */
package com.gallaren.sekeh.activities.ticket.stadium;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GameModel implements Serializable {

    @SerializedName("discount")
    private int discount;
    @SerializedName("guestName")
    private String guestName;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("amount")
    private int amount;
    /**
     * ticketSaleFrom and ticketSaleTo have no getters, and within this class only toString reads
     * them.
     */
    @SerializedName("ticketSaleFrom")
    private String ticketSaleFrom;
    @SerializedName("ticketSaleTo")
    private String ticketSaleTo;

    public int getDiscount() {
        return discount;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getHostName() {
        return hostName;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getAmount() {
        return amount;
    }


    @Override
    public String toString() {
        // amount is printed under the label price.
        return "GameModel{" +
                "discount=" + discount +
                ", guestName='" + guestName + '\'' +
                ", hostName='" + hostName + '\'' +
                ", matchId=" + matchId +
                ", matchTime='" + matchTime + '\'' +
                ", price=" + amount +
                ", ticketSaleFrom='" + ticketSaleFrom + '\'' +
                ", ticketSaleTo='" + ticketSaleTo + '\'' +
                '}';
    }
}
