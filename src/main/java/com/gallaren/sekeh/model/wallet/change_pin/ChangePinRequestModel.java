/*
 * Request body for a PIN change: the constructor wraps both PINs in command params, which are
 * serialized under commandParams.
 */
package com.gallaren.sekeh.model.wallet.change_pin;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class ChangePinRequestModel extends RequestModel {

    public ChangePinRequestModel(String password, String oldPassword) {
        commandParams = new ChangePinRequestCommandParams(password, oldPassword);
    }

    @SerializedName("commandParams")
    ChangePinRequestCommandParams commandParams;

}
