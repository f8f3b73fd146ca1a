/*
 * Gson-mapped city with a name and an Integer code; getData, the SimpleData value, returns only
 * the name.
 */
package city.model;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class CityInfo extends SimpleData {

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("code")
    private Integer code;

    public String getCityName() {
        return cityName;
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public Object getData() {
        return cityName;
    }
}
