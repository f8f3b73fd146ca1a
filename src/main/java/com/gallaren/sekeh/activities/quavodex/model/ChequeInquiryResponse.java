/*
 * Gson-mapped result of a cheque inquiry: serial, series, source iban, owners, signers, bank,
 * branch and currency. ChequeBuilder.fromInquiry copies several of these fields into a new Cheque.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChequeInquiryResponse extends ResponseModel {

    @SerializedName("serialNo")
    public String serialNo;
    @SerializedName("seriesNo")
    public String seriesNo;
    @SerializedName("fromIban")
    public String fromIban;
    @SerializedName("accountOwners")
    List<AccountOwner> accountOwners;
    @SerializedName("signers")
    List<AccountOwner> signers;
    @SerializedName("bankCode")
    public String bankCode;
    /**
     * Read as a long here but as a string in the other models. fromInquiry converts it with
     * String.valueOf.
     */
    @SerializedName("branchCode")
    public long branchCode;
    @SerializedName("currency")
    public int currency;

    @SerializedName("requestId")
    public String requestId;

    /**
     * Returns null only when the owner list is absent. A present but empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public AccountOwner getFirstOwner() {

        if (accountOwners != null)
            return accountOwners.get(0);
        return null;
    }
}
