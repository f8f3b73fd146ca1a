package com.gallaren.sekeh.model.wallet.change_pin;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.b_2;

public class ChangePinRequestCommandParams extends CommandParamsModel {
    @b_2("password")
    private String password;
    @b_2("oldPassword")
    private String oldPassword;

    /**
     * Package-private, so it is built only inside this package. password holds the new pin and
     * oldPassword the current one.
     */
    ChangePinRequestCommandParams(String password, String oldPassword) {
        this.password = password;
        this.oldPassword = oldPassword;
    }
}
