/*
 * Command parameters holding a single password, which Gson serializes under the key password
 * inside a command request.
 */
package com.gallaren.sekeh.activities.wallet;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class PasswordParamsModel extends CommandParamsModel {
    @SerializedName("password")
    private String password;

    public PasswordParamsModel(String password) {
        this.password = password;
    }
}
