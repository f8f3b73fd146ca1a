/*
 * Wraps one plan id as command parameters, serialized by Gson under "planId". The final field
 * fixes the id at construction, and equality and hashing depend on it alone.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

/**
 * clas get plan to send command params
 *
 * @property planId Long
 */
public final class GetPlanCommandParams extends CommandParamsModel {
    @SerializedName("planId")
    private final long planId;

    public GetPlanCommandParams (long planId) {
        this.planId = planId;
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetPlanCommandParams)) {
            return false;
        }
        GetPlanCommandParams other = (GetPlanCommandParams) o;
        return planId == other.planId;
    }

    @Override
    public int hashCode ( ) {
        // Long.hashCode XORs the upper and lower halves, so the high 32 bits of large ids also
        // affect the hash.
        return Long.hashCode(planId);
    }

    @Override
    public String toString ( ) {
        return "GetPlanCommandParams(planId=" + planId + ")";
    }
}
