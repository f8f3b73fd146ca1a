/*
 * Command parameters for a PIN change, serialized as password and oldPassword. The constructor is
 * package-private, so only code in this package, such as ChangePinRequestModel, can create it.
 */
package com.gallaren.sekeh.model.wallet.change_pin;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ChangePinRequestCommandParams extends CommandParamsModel {
    @SerializedName("password")
    private String password;
    @SerializedName("oldPassword")
    private String oldPassword;

    ChangePinRequestCommandParams(String password, String oldPassword) {
        this.password = password;
        this.oldPassword = oldPassword;
    }
}
