/*
 * Response model holding the online and offline merchant lists, read by Gson from the keys
 * onlineMerchant and offlineMerchant; toJson serializes the whole object back.
 */
package app.model.tara;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantListResponse extends ResponseModel {

    @SerializedName("onlineMerchant")
    public ArrayList<OnlineMerchant> onlineMerchants;

    @SerializedName("offlineMerchant")
    public ArrayList<OfflineMerchant> offlineMerchants;

    public String toJson() {
        return new Gson().toJson(this);
    }

}
