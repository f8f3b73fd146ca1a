package com.gallaren.sekeh.model.otp;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import sg.b_2;

public class OtpWalletSetPin {

    public static final String Url = "/client-rest-api/v1/otp/request/walletSetPin";

    @b_2("request")
    public RequestOtpWalletSetPin request = new RequestOtpWalletSetPin();

    @b_2("response")
    public ResponseModel response;

    public class RequestOtpWalletSetPin extends RequestModel {
        @b_2("commandParams")
        CommandParamsModel commandParams;

        public RequestOtpWalletSetPin() {
            commandParams = new CommandParamsModel();
        }
    }


}
