/*
 * Cheque state as in ChequeDynamicData, plus the list of current holders from "chequeHolders".
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChequeWithHolders extends ChequeDynamicData {

    @SerializedName("chequeHolders")
    List<ChequePerson> chequeHolders;
}
