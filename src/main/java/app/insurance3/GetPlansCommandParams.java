/*
 * Command parameters holding a single insurance type string, serialized by Gson under
 * "insuranceType". The value is fixed at construction and drives both equality and hashing.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * item data to get plan from server
 *
 * @property insuranceType String
 */
public final class GetPlansCommandParams extends CommandParamsModel {

    @SerializedName("insuranceType")
    private final String insuranceType;

    public GetPlansCommandParams (String insuranceType) {
        super();
        this.insuranceType = insuranceType;
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetPlansCommandParams)) {
            return false;
        }
        GetPlansCommandParams other = (GetPlansCommandParams) o;
        // Objects.equals lets two instances with null types compare equal.
        if (!Objects.equals(insuranceType, other.insuranceType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode ( ) {
        // Expects a non-null type, because the string's own hashCode is called and a null throws
        // NullPointerException.
        return insuranceType.hashCode();
    }

    @Override
    public String toString ( ) {
        return "GetPlansCommandParams(insuranceType=" + insuranceType + ")";
    }
}
