/*
 * Carries the city list, read from the JSON key emdadCityInfoList. The list stays null when that
 * key is absent.
 */
package app.province;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CityListResponse extends DateTimeResponse {
    @SerializedName("emdadCityInfoList")
    private List<CityInfo> cityInfoList = null;

    public List<CityInfo> getCityInfoList() {
        return cityInfoList;
    }
}
