package com.gallaren.sekeh.model.wallet.set_pin;

import com.gallaren.sekeh.model.generals.ResponseModel;

import sg.b_2;

/**
 * Sets a wallet pin with a verification code. Unlike ChangePin, it does not take the old pin.
 */
public class SetPin {
    public static final String Url = "/client-rest-api/v1/wallet/setPin";
    @b_2("request")
    public SetPinRequestModel request;
    @b_2("response")
    public ResponseModel response;

    public SetPin(String password, String verificationCode) {
        request = new SetPinRequestModel(password, verificationCode);
    }
}
