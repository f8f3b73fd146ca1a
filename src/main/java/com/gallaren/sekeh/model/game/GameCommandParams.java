/*
 * Game request params holding a gift type id and a tracking code. The tracking code is generated
 * at construction and can be replaced later through its setter.
 */
package com.gallaren.sekeh.model.game;

import com.gallaren.sekeh.utils.SekehUtils;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;

public class GameCommandParams {

    @SerializedName("giftTypeId")
    public int giftTypeId;

    @SerializedName("trackingCode")
    public String trackingCode;

    public GameCommandParams() {
        // Seeds the device UUID helper with the current time in milliseconds, so the generated
        // tracking code depends on when the object is built.
        this.trackingCode = SekehUtils.generateDeviceUuid(SekehUtils.getAppContext(), String.valueOf(Calendar.getInstance().getTimeInMillis())).toString();
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setGiftTypeId(int giftTypeId) {
        this.giftTypeId = giftTypeId;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
