/*
 * Gson-mapped record of one account owner, read from the owner lists of bank account and cheque
 * inquiry responses.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountOwner implements Serializable {

    @SerializedName("fullName")
    public String fullName;
    @SerializedName("returnedChequeCount")
    public int returnedChequeCount;
    /**
     * Gson reads this from either "lastUpdate" or "LastUpdate" but always writes "lastUpdate"; the
     * same holds for status below.
     */
    @SerializedName(alternate = "LastUpdate", value = "lastUpdate")
    public long lastUpdate;
    @SerializedName(alternate = "Status", value = "status")
    public String status;

    public String getFullName() {
        return fullName;
    }
}
