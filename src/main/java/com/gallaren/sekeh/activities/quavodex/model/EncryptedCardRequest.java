/*
 * Command parameters for an encrypted card request: encrypted payload, encrypted key, iv and pan,
 * plus an optional amount. Gson writes them under the keys shown.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

public class EncryptedCardRequest  extends CommandParamsModel {
    @SerializedName("amount")
    public Number amount;

    @SerializedName("encryptedData")
    public String encryptedData;

    @SerializedName("encryptedKey")
    public String encryptedKey;

    @SerializedName("iv")
    public String iv;

    @SerializedName("pan")
    public String pan;

    /**
     * Leaves amount null. Gson by default omits null fields, so the request then has no "amount"
     * key.
     */
    public EncryptedCardRequest(String encryptedData, String encryptedKey, String iv, String pan) {
        this.encryptedData = encryptedData;
        this.encryptedKey = encryptedKey;
        this.iv = iv;
        this.pan = pan;
    }

    /**
     * Same as the four-argument form, but the last argument is stored as the amount, so any Number
     * subtype is written as a JSON number.
     */
    public EncryptedCardRequest(String encryptedData, String encryptedKey, String iv, String pan, Number extra) {
        this.encryptedData = encryptedData;
        this.encryptedKey = encryptedKey;
        this.iv = iv;
        this.pan = pan;
        this.amount = extra;
    }


}
