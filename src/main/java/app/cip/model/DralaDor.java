/*
 * Gson model of one service with full and discounted fees for adults, children and infants. It
 * also carries an id, a title, a service class and a selection flag that callers can flip.
 */
package app.cip.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DralaDor implements Serializable {
    @SerializedName("adultFee")
    private long adultFee;
    @SerializedName("adultFeeWithDiscount")
    private long adultFeeWithDiscount;
    @SerializedName("childFee")
    private long childFee;
    @SerializedName("childFeeWithDiscount")
    private long childFeeWithDiscount;
    @SerializedName("id")
    private long id;
    @SerializedName("infantFee")
    private long infantFee;
    @SerializedName("infantFeeWithDiscount")
    private long infantFeeWithDiscount;
    @SerializedName("serviceClass")
    private String serviceClass;
    @SerializedName("title")
    private String title;
    /**
     * Has no initializer, unlike CipSuite, but a boolean field still starts false.
     */
    @SerializedName("isSelected")
    private boolean selected;

    public long getAdultFee() {
        return adultFee;
    }

    public long getAdultFeeWithDiscount() {
        return adultFeeWithDiscount;
    }

    public long getChildFee() {
        return childFee;
    }

    public long getChildFeeWithDiscount() {
        return childFeeWithDiscount;
    }

    public long getId() {
        return id;
    }

    public long getInfantFee() {
        return infantFee;
    }

    public long getInfantFeeWithDiscount() {
        return infantFeeWithDiscount;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Joins title and class as "title (class)"; for example, title "Lounge" with class "VIP" gives
     * "Lounge (VIP)". A missing value prints as "null".
     */
    public String getFullTitle() {
        return String.format("%s (%s)", title, serviceClass);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
