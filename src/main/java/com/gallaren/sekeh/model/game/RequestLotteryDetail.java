/*
 * Lottery request params that name an event by id, optionally with a card number and reference
 * number. The short constructor leaves pan and referenceNumber null. The chaining setters return
 * this, so callers can add those values afterwards in one expression.
 */
package com.gallaren.sekeh.model.game;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class RequestLotteryDetail extends CommandParamsModel {

    /**
     * Boxed, so setEventId accepts null even though both constructors take a primitive int.
     */
    @SerializedName("eventId")
    private Integer eventId;
    @SerializedName("pan")
    private String pan;
    @SerializedName("referenceNumber")
    private String referenceNumber;

    public RequestLotteryDetail(int eventId) {
        this.eventId = eventId;
    }

    public RequestLotteryDetail(int eventId, String pan, String referenceNumber) {
        this.eventId = eventId;
        this.pan = pan;
        this.referenceNumber = referenceNumber;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public RequestLotteryDetail setPan(String pan) {
        this.pan = pan;
        return this;
    }

    public RequestLotteryDetail setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
        return this;
    }
}
