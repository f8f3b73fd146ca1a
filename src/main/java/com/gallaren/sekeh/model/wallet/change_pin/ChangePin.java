/*
 * Request and response pair for changing the wallet PIN: newPin is sent as password and oldPin as
 * oldPassword to Url, and response receives the general reply.
 */
package com.gallaren.sekeh.model.wallet.change_pin;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class ChangePin {
    public static final String Url = "/client-rest-api/v1/wallet/changePin";
    @SerializedName("request")
    public ChangePinRequestModel request;
    @SerializedName("response")
    public ResponseModel response;

    public ChangePin(String newPin, String oldPin) {
        request = new ChangePinRequestModel(newPin, oldPin);
    }
}
