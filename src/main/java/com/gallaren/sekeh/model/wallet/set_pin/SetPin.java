/*
 * Request and response pair for setting the wallet PIN: the constructor builds a request from the
 * new PIN and a verification code, and response receives the general reply from Url.
 */
package com.gallaren.sekeh.model.wallet.set_pin;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class SetPin {
    public static final String Url = "/client-rest-api/v1/wallet/setPin";
    @SerializedName("request")
    public SetPinRequestModel request;
    @SerializedName("response")
    public ResponseModel response;

    public SetPin(String password, String verificationCode) {
        request = new SetPinRequestModel(password, verificationCode);
    }
}
