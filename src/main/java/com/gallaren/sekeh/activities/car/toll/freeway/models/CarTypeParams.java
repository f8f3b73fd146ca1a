/*
 * Command parameters holding one vehicle type number, which Gson writes under the JSON key
 * "carType"; the value is fixed at construction.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

public class CarTypeParams extends CommandParamsModel {
    @com.google.gson.annotations.SerializedName("carType")
    private int carType;

    public CarTypeParams(int carType) {
        this.carType = carType;
    }


}
