/*
 * Read-only Gson model of an offline merchant entry; its fields have no setters, so they are
 * filled only by deserialization or reflection.
 */
package app.model.tara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class OfflineMerchant implements Serializable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("desc")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("contractId")
    private String contractId;
    /**
     * Each offline entry carries a nested list of OnlineMerchant objects, which stays null when
     * the key is absent from the JSON.
     */
    @SerializedName("merchantList")
    private List<OnlineMerchant> merchantList;
    /**
     * The JSON key id maps to merchantId.
     */
    @SerializedName("id")
    private int merchantId;

    public final String getIcon() {
        return icon;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }

    public final String getContractId() {
        return contractId;
    }

    public final int getMerchantId() {
        return merchantId;
    }

    public final List<OnlineMerchant> getMerchantList() {
        return merchantList;
    }

}
