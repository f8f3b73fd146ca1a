/*
 * Request envelope for Url. Its request is created up front with an empty CommandParamsModel, so
 * it can be sent without further setup, and the reply is read back into response as a plain
 * ResponseModel.
 */
package com.gallaren.sekeh.model.otp;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class OtpWalletSetPin {

    public static final String Url = "/client-rest-api/v1/otp/request/walletSetPin";

    @SerializedName("request")
    public RequestOtpWalletSetPin request = new RequestOtpWalletSetPin();

    @SerializedName("response")
    public ResponseModel response;

    public class RequestOtpWalletSetPin extends RequestModel {
        @SerializedName("commandParams")
        CommandParamsModel commandParams;

        public RequestOtpWalletSetPin() {
            commandParams = new CommandParamsModel();
        }
    }


}
