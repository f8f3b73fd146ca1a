/*
 * Gson-mapped bank account: its iban, bank, branch and owner list, with a helper that picks the
 * first owner.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BankAccount implements Serializable {
    @SerializedName("iban")
    String iban;
    @SerializedName("bankCode")
    int bankCode;
    @SerializedName("bankName")
    String bankName;
    @SerializedName("branchCode")
    String branchCode;
    @SerializedName("accountOwners")
    List<AccountOwner> accountOwners;

    /**
     * Returns null only when the owner list is absent from the JSON; a present but empty list
     * makes get(0) throw IndexOutOfBoundsException, so callers may rely on this for an empty list
     * only if the server never sends one.
     */
    public AccountOwner getFirstOwner() {

        if (accountOwners != null)
            return accountOwners.get(0);
        return null;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getIban() {
        return iban;
    }
}
