/*
 * Command parameters for setting a PIN, serialized as password and verificationCode. Both fields
 * are private and have no getters, so the constructor writes them and serialization reads them.
 */
package com.gallaren.sekeh.model.wallet.set_pin;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class SetPinRequestCommandParams extends CommandParamsModel {

    @SerializedName("password")
    private String password;
    @SerializedName("verificationCode")
    private String verificationCode;

    public SetPinRequestCommandParams(String password, String verificationCode) {
        this.password = password;
        this.verificationCode = verificationCode;
    }
}
