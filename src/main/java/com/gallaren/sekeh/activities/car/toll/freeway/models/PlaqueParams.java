package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

/**
 * Stores the plaque exactly as passed, including null, in pelakNo.
 */
public class PlaqueParams extends CommandParamsModel {
    @sg.b_2("pelakNo")
    String pelakNo;

    public PlaqueParams(String plaque) {
        pelakNo = plaque;
    }
}
