/*
 * Carries the single policyId request parameter under the JSON key "policyId", with equality and
 * hashing by that id alone.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

public final class PurchaseDetailParams extends CommandParamsModel {
    @SerializedName("policyId")
    private long policyId;

    public PurchaseDetailParams(long policyId) {
        this.policyId = policyId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseDetailParams)) return false;
        PurchaseDetailParams o = (PurchaseDetailParams) other;
        return this.policyId == o.policyId;
    }


    @Override
    public int hashCode() {
        // Long.hashCode XORs the two 32-bit halves, so policyId 4294967297 (2^32 + 1) hashes to 1
        // ^ 1 = 0.
        return Long.hashCode(this.policyId);
    }

    @Override
    public String toString() {
        return "PurchaseDetailCommandParams(policyId=" + this.policyId + ")";
    }
}
