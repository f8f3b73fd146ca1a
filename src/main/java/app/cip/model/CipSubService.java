/*
 * Gson model of one sub-service: an id, a price with and without discount, and a title. It also
 * holds a quantity and a selection flag, which are the only fields with setters, so callers change
 * just these two after parsing.
 */
package app.cip.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CipSubService implements Serializable {
    @SerializedName("subServiceId")
    private long subServiceId;
    @SerializedName("price")
    private long price;
    @SerializedName("priceWithDiscount")
    private long priceWithDiscount;
    @SerializedName("title")
    private String title;
    /**
     * Held as text and defaults to "0". The default stays when the JSON has no quantity key,
     * because Gson builds the object through its no-argument constructor.
     */
    @SerializedName("quantity")
    private String quantity = "0";
    @SerializedName("isSelected")
    private boolean selected = false;

    public String getQuantity() {
        return quantity;
    }

    public long getPrice() {
        return price;
    }

    public long getPriceWithDiscount() {
        return priceWithDiscount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
