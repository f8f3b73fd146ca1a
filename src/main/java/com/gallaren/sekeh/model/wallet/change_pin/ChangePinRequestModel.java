package com.gallaren.sekeh.model.wallet.change_pin;

import com.gallaren.sekeh.model.generals.RequestModel;

import sg.b_2;

public class ChangePinRequestModel extends RequestModel {

    /**
     * The first argument is the new pin. Swapping the arguments sends each pin under the other
     * key.
     */
    public ChangePinRequestModel(String password, String oldPassword) {
        commandParams = new ChangePinRequestCommandParams(password, oldPassword);
    }

    @b_2("commandParams")
    ChangePinRequestCommandParams commandParams;

}
