/*
 * Serializable Gson model of a single merchant; most fields are public, while merchantId and
 * accessibleType are private and filled by deserialization.
 */
package app.model.tara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnlineMerchant implements Serializable {

    @SerializedName("desc")
    public String description;
    @SerializedName("icon")
    public String icon;
    /**
     * The JSON key id maps to merchantId, which is read through getMerchantId.
     */
    @SerializedName("id")
    private int merchantId;
    @SerializedName("accessibleType")
    private String accessibleType;
    @SerializedName("title")
    public String title;
    @SerializedName("address")
    public String address;


    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getTitle() {
        return title;
    }

}
