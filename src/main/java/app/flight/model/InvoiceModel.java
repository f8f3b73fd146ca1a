/*
 * Gson-mapped invoice for a reservation. It holds passenger counts, amounts, percentages, the
 * chosen service, sub-services and suite, each mapped by its serialized name. Only the counts,
 * discount, final amount and reserve id have getters; the other fields have no accessor here.
 */
package app.flight.model;

import app.cip.model.DralaDor;
import app.cip.model.CipSubService;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceModel {

    @SerializedName("adultCount")
    private int adultCount;

    @SerializedName("childCount")
    private int childCount;

    @SerializedName("desc")
    private String description;

    @SerializedName("discountAmount")
    private long discountAmount;

    @SerializedName("discountPercent")
    private long discountPercent;

    /**
     * The final amount is taken as received; nothing here computes it from the original amount,
     * discount or tax.
     */
    @SerializedName("finalAmount")
    private long finalAmount;

    @SerializedName("infantCount")
    private long infantCount;

    @SerializedName("originalAmount")
    private long originalAmount;

    @SerializedName("reserveId")
    private long reserveId;

    @SerializedName("selectedService")
    private DralaDor selectedService;

    @SerializedName("selectedSubService")
    private ArrayList<CipSubService> selectedSubService;

    @SerializedName("selectedSuite")
    private SelectedSuite selectedSuite;

    @SerializedName("taxAmount")
    private long taxAmount;

    @SerializedName("taxPercent")
    private long taxPercent;

    public int getAdultCount() {
        return adultCount;
    }

    /**
     * Widens the int child count to long, to match the other count getters.
     */
    public long getChildCount() {
        return childCount;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public long getFinalAmount() {
        return finalAmount;
    }

    public long getInfantCount() {
        return infantCount;
    }

    public long getReserveId() {
        return reserveId;
    }
}
