/*
 * Gson-mapped response holding only a numeric result code, which defaults to 0 when the key is
 * absent.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultResponse implements Serializable {
    @SerializedName("resultCode")
    public int resultCode;
}
