/*
 * Request body that wraps a password in a PasswordParamsModel, which Gson serializes under
 * commandParams. The constructor always builds that parameter object.
 */
package com.gallaren.sekeh.activities.wallet;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class PasswordRequestModel extends RequestModel {

    @SerializedName("commandParams")
    PasswordParamsModel commandParams = null;

    public PasswordRequestModel(String password) {
        commandParams = new PasswordParamsModel(password);
    }

}
