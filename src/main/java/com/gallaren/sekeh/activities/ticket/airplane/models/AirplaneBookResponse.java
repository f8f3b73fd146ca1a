/*
 * Gson target for the booking reply, adding a payment code, fare and invoice lists, booking flags
 * and amounts to the fields of ResponseModel. Boxed Boolean and Long fields stay null when their
 * key is missing, while the primitive canBook falls back to false. The JSON key invoiceItem fills
 * the list named invoiceItems.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirplaneBookResponse extends ResponseModel {

    @SerializedName("paymentCode")
    public String paymentCode;

    @SerializedName("fares")
    public List<Object> fares = null;

    @SerializedName("invoiceItem")
    public List<Object> invoiceItems = null;

    @SerializedName("canBook")
    public boolean canBook;

    @SerializedName("cip")
    public Boolean cip;

    @SerializedName("nonRefundable")
    public Boolean nonRefundable;

    @SerializedName("canReserve")
    public Boolean canReserve;

    @SerializedName("wagedTotalPrice")
    public Long wagedTotalPrice;

    @SerializedName("finallyPaymentAmount")
    public Long finallyPaymentAmount;

    @SerializedName("fullPaymentAmount")
    public Long fullPaymentAmount;

    @SerializedName("invoiceNumber")
    public Long invoiceNumber;
}
