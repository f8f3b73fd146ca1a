/*
 * Models an invoice received as JSON: identifiers, payment state, two date strings and three long
 * amounts. No constructor is declared, so the fields keep their defaults unless Gson fills them
 * through the serialized names. getData returns the title as the item's display value, and
 * getFormattedPayableAmount turns the payable amount into display text through the shared
 * formatter. equals and hashCode compare every field, so two invoices match only when all eleven
 * values agree.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * model of type factor
 *
 * @property factorNumber String?
 * @property paid Boolean
 * @property paidDateTime String?
 * @property paidDateTimeFa String?
 * @property payableAmount Long
 * @property paymentCode String?
 * @property paymentMethodShow String?
 * @property saleReferenceId String?
 * @property taxAmount Long
 * @property title String?
 * @property totalAmount Long
 */
public final class Factor extends SimpleData<String> {


    @SerializedName("factorNumber")
    private String factorNumber;

    @SerializedName("paid")
    private boolean paid;

    /**
     * The wire key is the annotated string, not the field name, and Gson matches only that exact
     * key when it fills this field.
     */
    @SerializedName("paidpaidDateTime")
    private String paidDateTime;

    @SerializedName("paidDateTimeFa")
    private String paidDateTimeFa;

    /**
     * Amounts are whole numbers held in primitive longs, so a key missing from the JSON leaves 0
     * rather than null.
     */
    @SerializedName("payableAmount")
    private long payableAmount;

    @SerializedName("paymentCode")
    private String paymentCode;

    @SerializedName("paymentMethodShow")
    private String paymentMethodShow;

    @SerializedName("saleReferenceId")
    private String saleReferenceId;

    @SerializedName("taxAmount")
    private long taxAmount;

    @SerializedName("title")
    private String title;

    @SerializedName("totalAmount")
    private long totalAmount;

    public final String getFormattedPayableAmount ( ) {
        // BigDecimal.valueOf wraps the long exactly with scale 0, so even values beyond double
        // precision reach the formatter unchanged.
        return FormatUtils.formatScoreDecimal(BigDecimal.valueOf(payableAmount));
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Factor)) {
            return false;
        }
        Factor other = (Factor) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Objects.equals treats two null strings as equal.
        if (!Objects.equals(factorNumber, other.factorNumber)) {
            return false;
        }
        if (paid != other.paid) {
            return false;
        }
        if (!Objects.equals(paidDateTime, other.paidDateTime)) {
            return false;
        }
        if (!Objects.equals(paidDateTimeFa, other.paidDateTimeFa)) {
            return false;
        }
        if (payableAmount != other.payableAmount) {
            return false;
        }
        if (!Objects.equals(paymentCode, other.paymentCode)) {
            return false;
        }
        if (!Objects.equals(paymentMethodShow, other.paymentMethodShow)) {
            return false;
        }
        if (!Objects.equals(saleReferenceId, other.saleReferenceId)) {
            return false;
        }
        if (taxAmount != other.taxAmount) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        // The last field's comparison is returned directly, because every earlier field has
        // already matched by this point.
        return totalAmount == other.totalAmount;
    }

    public final String getFactorNumber ( ) {
        return factorNumber;
    }

    public final String getTitle ( ) {
        return title;
    }

    @Override
    public int hashCode ( ) {
        // A 31-multiplier chain runs over all eleven fields in declaration order, seeded with
        // factorNumber, whose hash is 0 when it is null. The boolean adds 1 or 0, and longs go
        // through Long.hashCode, which folds their high and low 32 bits together.
        int result = Objects.hashCode(factorNumber) * 31;
        return (((((((((result + (paid ? 1 : 0)) * 31 + Objects.hashCode(paidDateTime)) * 31 + Objects.hashCode(paidDateTimeFa)) * 31 + Long.hashCode(payableAmount))
                * 31 + Objects.hashCode(paymentCode)) * 31 + Objects.hashCode(paymentMethodShow)) * 31 + Objects.hashCode(saleReferenceId)) * 31 + Long.hashCode(taxAmount)) * 31
                + Objects.hashCode(title)) * 31 + Long.hashCode(totalAmount);
    }

    public final String getPaidDateTimeFa ( ) {
        return paidDateTimeFa;
    }


    @Override
    public String getData ( ) {
        return title;
    }

    @Override
    public String toString ( ) {
        return "Factor(factorNumber=" + factorNumber + ", paid=" + paid + ", paidDateTime=" + paidDateTime + ", paidDateTimeFa=" + paidDateTimeFa
                + ", payableAmount=" + payableAmount + ", paymentCode=" + paymentCode + ", paymentMethodShow=" + paymentMethodShow + ", saleReferenceId=" + saleReferenceId
                + ", taxAmount=" + taxAmount + ", title=" + title + ", totalAmount=" + totalAmount + ")";
    }
}
