/*
 * Describes one installment of a policy, read from a server response into four Gson-mapped fields:
 * the policy id, its number and title, and a BigDecimal price. No constructor or accessors are
 * declared, so only toString, equals and hashCode here read these fields.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * data class of an installment
 *
 * @property policyId Long
 * @property policyNumber String?
 * @property policyTitle String?
 * @property price BigDecimal
 */
public final class Installment extends ResponseModel {



    @SerializedName("policyId")
    private long policyId;

    @SerializedName("policyNumber")
    private String policyNumber;

    @SerializedName("policyTitle")
    private String policyTitle;

    /**
     * BigDecimal keeps the amount exactly as sent. Objects.equals on it also compares scale, so
     * prices of 10 and 10.0 make two installments unequal.
     */
    @SerializedName("price")
    private BigDecimal price;

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Installment)) {
            return false;
        }
        Installment other = (Installment) o;
        if (policyId != other.policyId) {
            return false;
        }
        if (!Objects.equals(policyNumber, other.policyNumber)) {
            return false;
        }
        if (!Objects.equals(policyTitle, other.policyTitle)) {
            return false;
        }
        if (!Objects.equals(price, other.price)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode ( ) {
        // Field hashes are chained with 31 in declaration order, and a null string or price
        // contributes 0.
        return ((Long.hashCode(policyId) * 31 + Objects.hashCode(policyNumber)) * 31 + Objects.hashCode(policyTitle)) * 31 + Objects.hashCode(price);
    }

    @Override
    public String toString ( ) {
        return "Installment(policyId=" + policyId + ", policyNumber=" + policyNumber + ", policyTitle=" + policyTitle + ", price=" + price + ")";
    }
}
