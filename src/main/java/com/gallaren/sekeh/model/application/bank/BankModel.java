/*
 * Describes one bank, either read from JSON or built in code. It holds the bank's card number
 * prefixes, code, logo URL, names, whether its cards may be the source of a card transfer, and a
 * tsmEnabled flag readable only through isTsmEnabled.
 */
package com.gallaren.sekeh.model.application.bank;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BankModel implements Serializable {
    @SerializedName("cardPrefix")
    public List<String> cardPrefix = null;
    @SerializedName("canBeSourceOnCardTransfer")
    public Boolean canBeSourceOnCardTransfer;
    @SerializedName("code")
    public String code;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("bank")
    public String bank;
    @SerializedName("tsmEnabled")
    private boolean tsmEnabled = false;

    /**
     * The varargs prefixes are wrapped by Arrays.asList, a fixed-size list backed by the passed
     * array, so adding to or removing from cardPrefix throws. tsmEnabled stays false here.
     */
    public BankModel(boolean canBeSourceOnCardTransfer, String code, String logoUrl, String name, String bank, String... cardPrefix) {
        this.canBeSourceOnCardTransfer = canBeSourceOnCardTransfer;
        this.cardPrefix = Arrays.asList(cardPrefix);
        this.code = code;
        this.logoUrl = logoUrl;
        this.name = name;
        this.bank = bank;
    }

    public BankModel() {
    }

    public boolean isTsmEnabled() {
        return tsmEnabled;
    }
}
