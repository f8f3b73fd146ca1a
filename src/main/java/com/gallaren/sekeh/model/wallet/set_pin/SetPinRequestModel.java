/*
 * Request body for setting a PIN: the constructor wraps the password and the verification code in
 * command params, which are serialized under commandParams.
 */
package com.gallaren.sekeh.model.wallet.set_pin;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class SetPinRequestModel extends RequestModel {

    @SerializedName("commandParams")
    SetPinRequestCommandParams commandParams;

    public SetPinRequestModel(String password, String verificationCode) {
        commandParams = new SetPinRequestCommandParams(password, verificationCode);
    }
}
