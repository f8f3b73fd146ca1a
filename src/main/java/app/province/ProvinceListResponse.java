/*
 * Carries the province list as CityInfo items, each an id and name. The list stays null when
 * provinceList is missing from the JSON.
 */
package app.province;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProvinceListResponse extends DateTimeResponse {
    @SerializedName("provinceList")
    private List<CityInfo> provinceList = null;

    public List<CityInfo> getProvinceList() {
        return provinceList;
    }
}
