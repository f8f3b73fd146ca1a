/*
 * Serializable record of a gift type's id, title, type, level and levelScore values and several
 * URL strings, filled by Gson from the same-named JSON keys. id is a primitive int, so it reads 0
 * when the key is absent.
 */
package com.gallaren.sekeh.model.game.part;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftType implements Serializable {

    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("id")
    public int id;
    @SerializedName("level")
    public String level;
    @SerializedName("levelScore")
    public String levelScore;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("spinWheelUrl")
    public String spinWheelUrl;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("url")
    public String url;

}
