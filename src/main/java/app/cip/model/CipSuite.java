/*
 * Gson model of a suite with adult, child and infant fees, each in full and discounted form, plus
 * its id, service class, title and a selection flag. Only the attached SubServiceModel page and
 * the selection flag have setters, so these are the parts callers change after parsing; everything
 * else is read-only once Gson fills it.
 */
package app.cip.model;

import com.gallaren.sekeh.activities.cip.model.pages.SubServiceModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same fee set as DralaDor, plus a page that is set only through setPage.
 */
public class CipSuite implements Serializable {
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
    private SubServiceModel page;
    /**
     * Starts false when the object is built directly or when the JSON lacks isSelected.
     */
    @SerializedName("isSelected")
    private boolean selected = false;

    public long getAdultFee() {
        return adultFee;
    }

    public long getAdultFeeWithDiscount() {
        return adultFeeWithDiscount;
    }

    public long getChildFee() {
        return childFee;
    }

    public long getChildFeeWithDiscount() {
        return childFeeWithDiscount;
    }

    public SubServiceModel getPage() {
        return page;
    }

    public long getId() {
        return id;
    }

    public long getInfantFee() {
        return infantFee;
    }

    public long getInfantFeeWithDiscount() {
        return infantFeeWithDiscount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPage(SubServiceModel page){
        this.page = page;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Prints every fee, the id, the class and the title, but leaves out the page and the selection
     * flag.
     */
    @Override
    public String toString() {
        return "Suite{" +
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
