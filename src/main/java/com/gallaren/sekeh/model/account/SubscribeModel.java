package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import sg.b_2;

public class SubscribeModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/subscribe";
    @b_2("request")
    public SubscribeRequest request;

    @b_2("response")
    public ResponseModel response;


    public SubscribeModel(String subscribeType) {
        request = new SubscribeRequest(subscribeType);
    }

    public class SubscribeRequest extends RequestModel {

        @b_2("commandParams")
        public SubscribeCommandParams commandParams;

        public SubscribeRequest(String subscribeType) {
            commandParams = new SubscribeCommandParams(subscribeType);

        }
    }

    class SubscribeCommandParams extends CommandParamsModel {
        @b_2("subscribeType")
        public String subscribeType;

        public SubscribeCommandParams(String subscribeType) {
            this.subscribeType = subscribeType;
        }
    }
}
