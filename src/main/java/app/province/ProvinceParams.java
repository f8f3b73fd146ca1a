/*
 * Command parameters holding a single province id, serialized under the JSON key provinceId.
 */
package app.province;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ProvinceParams extends CommandParamsModel {
    @SerializedName("provinceId")
    private String provinceId;

    public ProvinceParams(String id) {
        this.provinceId = id;
    }
}
