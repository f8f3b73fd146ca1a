/*
 * Serializable holder for a train order: the stations, the seat count and the compartment flag,
 * with JSON names matching the field names.
 */
package com.gallaren.sekeh.activities.raja.models;

import com.gallaren.sekeh.model.generals.StationsModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OrderInfo implements Serializable {
    @SerializedName("stations")
    public StationsModel[] stations;

    @SerializedName("seatCount")
    public int seatCount;

    @SerializedName("compartment")
    public boolean compartment;
}
