/*
 * Holds one policy record with a price, as delivered in JSON: identifying strings, start and end
 * dates in two forms each, a status and a BigDecimal price. Gson fills the fields, and no
 * constructor is declared. getData supplies the insurer title as the display value. isFree and
 * getPaymentStatus both derive from whether the price is numerically zero. equals and hashCode
 * cover all thirteen fields.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * model of  type of  debt insurance
 *
 * @property computerCode String?
 * @property endDate String?
 * @property endDateFa String?
 * @property insuranceType String?
 * @property insuranceTypeShow String?
 * @property insurerTitle String?
 * @property policyId Long
 * @property policyNumber String?
 * @property price BigDecimal
 * @property startDate String?
 * @property startDateFa String?
 * @property status String?
 * @property title String?
 */
public final class InsuranceDebt extends SimpleData<String> {

    @SerializedName("computerCode")
    private String computerCode;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("endDateFa")
    private String endDateFa;

    @SerializedName("insuranceType")
    private String insuranceType;

    @SerializedName("insuranceTypeShow")
    private String insuranceTypeShow;

    @SerializedName("insurerTitle")
    private String insurerTitle;

    @SerializedName("policyId")
    private long policyId;

    @SerializedName("policyNumber")
    private String policyNumber;

    /**
     * Must be non-null before isFree or getPaymentStatus run, because both call compareTo on it.
     */
    @SerializedName("price")
    private BigDecimal price;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("startDateFa")
    private String startDateFa;

    @SerializedName("status")
    private String status;

    @SerializedName("title")
    private String title;

    public final String getInsuranceType ( ) {
        return insuranceType;
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsuranceDebt)) {
            return false;
        }
        InsuranceDebt other = (InsuranceDebt) o;
        if (!Objects.equals(computerCode, other.computerCode)) {
            return false;
        }
        if (!Objects.equals(endDate, other.endDate)) {
            return false;
        }
        if (!Objects.equals(endDateFa, other.endDateFa)) {
            return false;
        }
        if (!Objects.equals(insuranceType, other.insuranceType)) {
            return false;
        }
        if (!Objects.equals(insuranceTypeShow, other.insuranceTypeShow)) {
            return false;
        }
        if (!Objects.equals(insurerTitle, other.insurerTitle)) {
            return false;
        }
        if (policyId != other.policyId) {
            return false;
        }
        if (!Objects.equals(policyNumber, other.policyNumber)) {
            return false;
        }
        // Objects.equals uses BigDecimal.equals, which is scale-sensitive, so 0 and 0.00 are
        // unequal here even though isFree treats both as zero.
        if (!Objects.equals(price, other.price)) {
            return false;
        }
        if (!Objects.equals(startDate, other.startDate)) {
            return false;
        }
        if (!Objects.equals(startDateFa, other.startDateFa)) {
            return false;
        }
        if (!Objects.equals(status, other.status)) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        return true;
    }

    public final String getInsurerTitle ( ) {
        return insurerTitle;
    }

    /**
     * The display value is the insurer title, not this record's title field.
     */
    @Override
    public String getData ( ) {
        return insurerTitle;
    }

    public final String getTitle ( ) {
        return title;
    }

    @Override
    public int hashCode ( ) {
        // Thirteen field hashes are chained with 31 in declaration order, starting from
        // computerCode; null fields add 0, and policyId goes through Long.hashCode.
        return (((((((((((Objects.hashCode(computerCode) * 31 + Objects.hashCode(endDate)) * 31 + Objects.hashCode(endDateFa)) * 31 + Objects.hashCode(insuranceType)) * 31
                + Objects.hashCode(insuranceTypeShow)) * 31 + Objects.hashCode(insurerTitle)) * 31 + Long.hashCode(policyId)) * 31 + Objects.hashCode(policyNumber)) * 31 + Objects.hashCode(price))
                * 31 + Objects.hashCode(startDate)) * 31 + Objects.hashCode(startDateFa)) * 31 + Objects.hashCode(status)) * 31 + Objects.hashCode(title);
    }

    public final long getPolicyId ( ) {
        return policyId;
    }

    public final BigDecimal getPrice ( ) {
        return price;
    }

    public final String getStatus ( ) {
        return status;
    }

    public final boolean isFree ( ) {
        // compareTo ignores scale, so 0, 0.0 and 0.00 all count as free, while any negative or
        // positive amount does not.
        return price.compareTo(BigDecimal.ZERO) == 0;
    }

    public final String getPaymentStatus ( ) {
        // Applies the same zero test as isFree. It returns the first fixed label when the price is
        // zero and the second otherwise.
        return this.price.compareTo(BigDecimal.ZERO) == 0 ? "پرداخت شده" : "پرداخت نشده";
    }

    @Override
    public String toString ( ) {
        // The printed name is "Debt", not the class name, so log searches must use that prefix.
        return "Debt(computerCode=" + computerCode + ", endDate=" + endDate + ", endDateFa=" + endDateFa + ", insuranceType=" + insuranceType
                + ", insuranceTypeShow=" + insuranceTypeShow + ", insurerTitle=" + insurerTitle + ", policyId=" + policyId + ", policyNumber=" + policyNumber
                + ", price=" + price + ", startDate=" + startDate + ", startDateFa=" + startDateFa + ", status=" + status + ", title=" + title + ")";
    }
}
