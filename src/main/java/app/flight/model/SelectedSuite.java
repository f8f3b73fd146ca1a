/*
 * Gson-mapped suite chosen for an invoice. It gives a fee and a discounted fee for each of adult,
 * child and infant, plus the id, service class and title. It has no getters, and toString prints
 * every field.
 */
package app.flight.model;

import com.google.gson.annotations.SerializedName;

public class SelectedSuite {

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
     * String fields are wrapped in single quotes, so a null title prints as 'null'.
     */
    @Override
    public String toString() {
        return "SelectedSuite{" +
                "adultFee=" + adultFee +
                ", adultFeeWithDiscount=" + adultFeeWithDiscount +
                ", childFee=" + childFee +
                ", childFeeWithDiscount=" + childFeeWithDiscount +
                ", id=" + id +
                ", infantFee=" + infantFee +
                ", infantFeeWithDiscount=" + infantFeeWithDiscount +
                ", serviceClass='" + serviceClass + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
