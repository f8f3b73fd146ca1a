/*
 * Holds one gift awarded to a user: its GiftTypesModel plus a value, a description and a dateTime,
 * all kept as text. Gson fills these from same-named JSON keys, or the constructor sets them. Java
 * serialization of this object also needs the nested GiftTypesModel to be serializable, which that
 * class declares.
 */
package com.gallaren.sekeh.model.lottery;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GiftsUserModel implements Serializable {
    public GiftsUserModel(GiftTypesModel giftType, String value, String description, String dateTime) {
        this.giftType = giftType;
        this.value = value;
        this.description = description;
        this.dateTime = dateTime;
    }

    @SerializedName("giftType")
    private GiftTypesModel giftType;
    @SerializedName("value")
    private String value;
    @SerializedName("description")
    private String description;
    @SerializedName("dateTime")
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        return description;
    }

    public GiftTypesModel getGiftType() {
        return giftType;
    }

    public String getValue() {
        return value;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGiftType(GiftTypesModel giftType) {
        this.giftType = giftType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Embeds the gift type through GiftTypesModel.toString, which shows only its id, title and
        // icon URL.
        return "GiftsUserModel{" +
                "giftType=" + giftType +
                ", value='" + value + '\'' +
                ", description='" + description + '\'' +
                ", dateTime='" + dateTime + '\'' +
                '}';
    }
}
