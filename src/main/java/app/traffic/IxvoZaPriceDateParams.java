package app.traffic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IxvoZaPriceDateParams extends IxvoZaCommandParams {
    // Holds the plans under the "priceDateList" key instead of the parent's key.
    @SerializedName("priceDateList")
    public List<IxvoZaDate> priceDateList;

    /**
     * Getter and setter bypass the parent's trafficPlans field, so values set on that field
     * directly are not seen here.
     */
    @Override
    public List<IxvoZaDate> getTrafficPlans() {
        return this.priceDateList;
    }

    @Override
    public void setTrafficPlans(List<IxvoZaDate> priceDateList) {
        this.priceDateList = priceDateList;
    }
}
