/*
 * Describes one kind of gift, filled by Gson from JSON keys or built from an id, a title and an
 * icon URL. Equality and hashing use those same three values, with id compared after conversion
 * through getId, so two models whose id strings convert to the same int are equal. The level
 * getter never returns null, and isCloneable flags the voucher type.
 */
package com.gallaren.sekeh.model.lottery;

import com.gallaren.sekeh.activities.history.HistoryItemType;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

//give me kind of user gift
public class GiftTypesModel implements Serializable {
    @SerializedName("desc")
    public String desc;
    @SerializedName("level")
    public String level;
    @SerializedName("levelScore")
    public int levelScore;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("type")
    public String type;
    @SerializedName("url")
    public String url;
    /**
     * Kept as text; getId converts it on each call.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public String getSpinWheelUrl() {
        return spinWheelUrl;
    }

    public void setSpinWheelUrl(String spinWheelUrl) {
        this.spinWheelUrl = spinWheelUrl;
    }

    @SerializedName("spinWheelUrl")
    private String spinWheelUrl;

    @SerializedName("iconUrl")
    private String iconUrl;

    public GiftTypesModel(String id, String title, String iconUrl) {
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GiftTypesModel)) return false;
        GiftTypesModel that = (GiftTypesModel) o;
        return Objects.equals(getId(), that.getId()) &&
                Objects.equals(getTitle(), that.getTitle()) &&
                Objects.equals(getIconUrl(), that.getIconUrl());
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Passes the stored string through SekehUtils.removeDecimalPart and parses the result with
     * Integer.parseInt, so text that does not end up as a plain int raises NumberFormatException,
     * including when equals or hashCode call this.
     */
    public int getId() {
        return Integer.parseInt(SekehUtils.removeDecimalPart(id));
    }


    /**
     * Returns an empty string in place of null, so callers can use the level directly.
     */
    public String getLevel() {
        return level != null ? level : "";

    }

    public int getLevelScore() {
        return levelScore;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, which keeps equal objects at equal
        // hash codes.
        return Objects.hash(getId(), getTitle(), getIconUrl());
    }

    /**
     * True only when type matches the name of HistoryItemType.VOUCHER exactly; the comparison is
     * case-sensitive.
     */
    public boolean isCloneable() {
        return type.equals(HistoryItemType.VOUCHER.name());
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints the raw id string, not the int produced by getId.
        return "giftTypesModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
