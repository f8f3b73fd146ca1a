/*
 * Bundles a policy id, an insurance type string and a branch code as command parameters. Each is
 * fixed at construction and written by Gson under its annotated key. Equality checks all three
 * fields, and the hash chains them with the multiplier 31.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * data class to send command params to server
 *
 * @property policyId Long
 * @property insuranceType String
 * @property branchCode Number
 */
public final class InstallmentsCommandParams extends CommandParamsModel {

    @SerializedName("policyId")
    private final long policyId;

    @SerializedName("insuranceType")
    private final String insuranceType;

    /**
     * Typed as Number, so callers may pass Integer, Long or other subclasses. Equality goes
     * through that subclass's equals, so Integer 5 and Long 5 are not equal.
     */
    @SerializedName("branchCode")
    private final Number branchCode;

    public InstallmentsCommandParams (long policyId, String insuranceType, Number branchCode) {
        super();
        this.policyId = policyId;
        this.insuranceType = insuranceType;
        this.branchCode = branchCode;
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstallmentsCommandParams)) {
            return false;
        }
        InstallmentsCommandParams other = (InstallmentsCommandParams) o;
        if (policyId != other.policyId) {
            return false;
        }
        if (!Objects.equals(insuranceType, other.insuranceType)) {
            return false;
        }
        if (!Objects.equals(branchCode, other.branchCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode ( ) {
        // Both insuranceType and branchCode must be non-null here, since their hashCode is called
        // directly.
        return (Long.hashCode(policyId) * 31 + insuranceType.hashCode()) * 31 + branchCode.hashCode();
    }

    @Override
    public String toString ( ) {
        return "InstallmentsCommandParams(policyId=" + policyId + ", insuranceType=" + insuranceType + ", branchCode=" + branchCode + ")";
    }
}
