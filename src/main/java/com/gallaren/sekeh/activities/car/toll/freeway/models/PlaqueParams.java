/*
 * Command parameters carrying a plaque string, which Gson writes under the JSON key "pelakNo".
 */
package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

public class PlaqueParams extends CommandParamsModel {
    @com.google.gson.annotations.SerializedName("pelakNo")
    String pelakNo;

    public PlaqueParams(String plaque) {
        pelakNo = plaque;
    }
}
