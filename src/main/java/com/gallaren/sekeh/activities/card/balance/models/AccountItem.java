/*
 * Account record read from JSON by Gson, with the "desc" key mapped to description; as SimpleData,
 * its data value is the account number.
 */
package com.gallaren.sekeh.activities.card.balance.models;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

public class AccountItem extends SimpleData<String> {
    @SerializedName("accountNumber")
    public String accountNumber;
    @SerializedName("type")
    public String type;
    @SerializedName("iban")
    public String iban;
    @SerializedName("desc")
    public String description;


    @Override
    public String getData() {
        return accountNumber;
    }
}
