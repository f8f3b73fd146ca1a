/*
 * Server response for a reservation, adding to the shared response fields a ReserveInfo for the
 * depart leg and one for the returning leg.
 */
package com.gallaren.sekeh.activities.raja.models;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class ReserveResponse extends ResponseModel {
    @SerializedName("departInfo")
    public ReserveInfo departInfo;

    @SerializedName("returningInfo")
    public ReserveInfo returningInfo;
}
