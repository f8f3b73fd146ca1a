/*
 * Serializable list of IBAN strings that Gson fills from either the ibans or the Ibans key.
 */
package com.gallaren.sekeh.activities.merchant.iban;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IbanList implements Serializable {
    @SerializedName(value = "ibans", alternate = {"Ibans"})
    List<String> ibans;
}
