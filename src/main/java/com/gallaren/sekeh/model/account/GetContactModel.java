package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.ArrayList;

import sg.b_2;

public class GetContactModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/getProfile";

    @b_2("request")
    public GetContactRequest request;

    @b_2("response")
    public GetProfileResponse response;

    public GetContactModel(ArrayList<String> mobiles) {
        request = new GetContactRequest(mobiles);
    }

    public class GetContactRequest extends RequestModel {

        @b_2("commandParams")
        public SendContactCommandParams commandParams;

        public GetContactRequest(ArrayList<String> mobiles) {
            commandParams = new SendContactCommandParams(mobiles);

        }
    }

    class SendContactCommandParams extends CommandParamsModel {
        @b_2("contacts")
        public ArrayList<String> mobileNumber;

        public SendContactCommandParams(ArrayList<String> mobiles) {
            mobileNumber = mobiles;
        }
    }

    public class GetProfileResponse extends ResponseModel {
        @b_2("sekehContacts")
        public ArrayList<String> contacts;
    }
}
