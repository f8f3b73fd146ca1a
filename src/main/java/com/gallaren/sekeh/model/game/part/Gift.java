/*
 * Holds a gift's value, dateTime and description strings plus its GiftType, filled by Gson from
 * the same-named JSON keys. An object made with new Gift() starts with an empty GiftType rather
 * than null.
 */
package com.gallaren.sekeh.model.game.part;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gift implements Serializable {

    @SerializedName("value")
    public String value;
    @SerializedName("dateTime")
    public String dateTime;
    @SerializedName("description")
    public String description;
    @SerializedName("giftType")
    public GiftType giftType = new GiftType();

    public String getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        return description;
    }

    public GiftType getGiftType() {
        return giftType;
    }

    public String getValue() {
        return value;
    }
}
