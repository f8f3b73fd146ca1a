/*
 * Carries a single province id as command parameters, serialized by Gson under "provinceId". Two
 * instances are equal exactly when their ids match, and the hash is Long.hashCode of that id.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

public final class GetCityCommandParams2 extends CommandParamsModel {

    @SerializedName("provinceId")
    private long provinceId;

    /**
     * Any long is accepted, with no range check on the id.
     */
    public GetCityCommandParams2 (long provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetCityCommandParams2)) {
            return false;
        }
        GetCityCommandParams2 other = (GetCityCommandParams2) o;
        return provinceId == other.provinceId;
    }

    @Override
    public int hashCode ( ) {
        return Long.hashCode(provinceId);
    }

    @Override
    public String toString ( ) {
        return "GetCityCommandParams(provinceId=" + provinceId + ")";
    }
}
