package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.ResponseModel;

import sg.b_2;

/**
 * Refund result with the status, the original ticket price and the amount refunded.
 */
public class RefundResponse extends ResponseModel {

    @b_2("status")
    public String status;

    @b_2("ticketPrice")
    public Long ticketPrice;

    @b_2("refundAmount")
     public Long refundAmount;


}
