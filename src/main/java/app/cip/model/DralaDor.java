package app.cip.model;

import sg.b_2;

import java.io.Serializable;

/**
 * Fee values for adults, children and infants, each with a discounted counterpart; selected is the
 * only field that can be changed after construction.
 */
public class DralaDor implements Serializable {
    @b_2("adultFee")
    private long adultFee;
    @b_2("adultFeeWithDiscount")
    private long adultFeeWithDiscount;
    @b_2("childFee")
    private long childFee;
    @b_2("childFeeWithDiscount")
    private long childFeeWithDiscount;
    @b_2("id")
    private long id;
    @b_2("infantFee")
    private long infantFee;
    @b_2("infantFeeWithDiscount")
    private long infantFeeWithDiscount;
    @b_2("serviceClass")
    private String serviceClass;
    @b_2("title")
    private String title;
    @b_2("isSelected")
    private boolean selected;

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

    /**
     * Example: title "Lounge" and serviceClass "VIP" give "Lounge (VIP)"; a null part prints as
     * "null".
     */
    public String getFullTitle() {
        return String.format("%s (%s)", title, serviceClass);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
