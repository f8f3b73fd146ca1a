package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import sg.b_2;

public class SendInvitationModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/sendInvitation";
    @b_2("request")
    public SendInvitationRequest request;

    @b_2("response")
    public ResponseModel response;

    public SendInvitationModel(String mobileNumber) {
        request = new SendInvitationRequest(mobileNumber);
    }

    public class SendInvitationRequest extends RequestModel {

        @b_2("commandParams")
        public SendInvitationCommandParams commandParams;

        public SendInvitationRequest(String mobileNumber) {
            commandParams = new SendInvitationCommandParams(mobileNumber);

        }
    }

    class SendInvitationCommandParams extends CommandParamsModel {
        @b_2("mobileNumber")
        public String mobileNumber;

        public SendInvitationCommandParams(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }
    }
}
