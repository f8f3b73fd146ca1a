/*
 * Gson-mapped response built on the general response model that carries an account balance and the
 * list of charge items, returned as deserialized.
 */
package app.charge;

import com.gallaren.sekeh.model.generals.GenaralResponseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChargeListResponse extends GenaralResponseModel {
    @SerializedName("balance")
    private long balance;
    @SerializedName("chargeList")
    private List<ChargeItem> chargeList;

    public long getBalance() {
        return balance;
    }

    /**
     * Null when the JSON has no chargeList key, because Gson leaves absent fields unset.
     */
    public List<ChargeItem> getChargeList() {
        return chargeList;
    }
}
