/*
 * Gson-mapped inquiry response carrying the account owner's name and the bank name; only the owner
 * name has a getter.
 */
package com.gallaren.sekeh.activities.merchant.iban;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

public class IbanInquiryResult extends ResponseModel {


    @SerializedName("accountOwnerName")
    String accountOwnerName;

    @SerializedName("bankName")
    String bankName;

    public String getAccountOwnerName() {
        return accountOwnerName;
    }
}
