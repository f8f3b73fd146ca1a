package app.cip.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.b_2;

/**
 * Carries a location id and national code, both stored exactly as passed.
 */
public class LocationNationalCodeParams extends CommandParamsModel {
    @b_2("locationId")
    private String locationId;
    @b_2("nationalCode")
    private String nationalCode;

    public LocationNationalCodeParams(String locationId, String nationalCode) {
        this.locationId = locationId;
        this.nationalCode = nationalCode;
    }
}
