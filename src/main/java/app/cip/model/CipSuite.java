package app.cip.model;

import com.gallaren.sekeh.activities.cip.model.pages.SubServiceModel;

import sg.b_2;

import java.io.Serializable;

/**
 * Same fee set as DralaDor, plus a page that is set only through setPage.
 */
public class CipSuite implements Serializable {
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
    /**
     * The class is Serializable and this field is not transient, so whatever is stored here must
     * itself be serializable, or writing the suite fails.
     */
    private SubServiceModel page;
    @b_2("isSelected")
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
