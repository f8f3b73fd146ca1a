/*
 * Cheque state as in ChequeDynamicData, with the cheque id also mapped from the JSON.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

public class ChequeDynamicDataExtended extends ChequeDynamicData {

    @SerializedName("chequeId")
    public String chequeId;
}
