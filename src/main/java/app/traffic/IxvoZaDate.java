/*
 * Holds one traffic plan entry with its date, amount and billing data, parsed by Gson.
 */
package app.traffic;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

public class IxvoZaDate extends SimpleData {


    /**
     * Defaults to an empty string, so a missing JSON key leaves "" here rather than null.
     */
    @SerializedName("planDate")
    public String planDate = "";

    @SerializedName("persianPlanDate")
    public String persianPlanDate;
    @SerializedName("amount")
    public long amount;
    @SerializedName("billingId")
    public String billingId = "";
    @SerializedName("supplementaryData")
    public String supplementaryData;

    public IxvoZaDate() {

    }

    public String getPersianPlanDate() {
        return persianPlanDate;
    }


    @Override
    public String getData() {
        // Exposes the amount as its text form, for example 150000 becomes "150000".
        return String.valueOf(amount);
    }


}
