/*
 * Holds the request fields for a traffic plan payment, which Gson serializes under the JSON keys
 * shown.
 */
package app.traffic;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class IxvoZaCommandParams extends PaymentCommandParams {
    @SerializedName("amount")
public long amount;
    /**
     * The plate number goes out under the JSON key "pelakNo".
     */
    @SerializedName("pelakNo")
public String plateNumber;
    @SerializedName("enquiryId")
public String enquiryId;
    /**
     * The JSON key is "pricaDateList"; getters and setters reach this list.
     */
    @SerializedName(value = "pricaDateList")
    public List<IxvoZaDate> trafficPlans;

    public List<IxvoZaDate> getTrafficPlans() {
        return trafficPlans;
    }

    public void setTrafficPlans(List<IxvoZaDate> trafficPlans) {
        this.trafficPlans = trafficPlans;
    }




}
