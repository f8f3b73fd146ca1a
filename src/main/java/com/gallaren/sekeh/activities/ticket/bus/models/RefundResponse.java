/*
 * Gson model of a refund reply: a status, plus the ticket price and refund amount as boxed Longs
 * that may be null.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class RefundResponse extends ResponseModel {

    @SerializedName("status")
    public String status;

    @SerializedName("ticketPrice")
    public Long ticketPrice;

    @SerializedName("refundAmount")
     public Long refundAmount;


}
