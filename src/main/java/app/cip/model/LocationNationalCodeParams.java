/*
 * Command parameters carrying a location id and a national code, which Gson sends under those key
 * names. Both values are set only through the constructor.
 */
package app.cip.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class LocationNationalCodeParams extends CommandParamsModel {
    @SerializedName("locationId")
    private String locationId;
    @SerializedName("nationalCode")
    private String nationalCode;

    public LocationNationalCodeParams(String locationId, String nationalCode) {
        this.locationId = locationId;
        this.nationalCode = nationalCode;
    }
}
