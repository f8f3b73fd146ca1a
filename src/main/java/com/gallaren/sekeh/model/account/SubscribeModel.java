/*
 * Envelope for the subscribe call. The constructor puts the subscribe type into
 * request.commandParams.subscribeType, and response is a plain ResponseModel.
 */
package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SubscribeModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/subscribe";
    @SerializedName("request")
    public SubscribeRequest request;

    @SerializedName("response")
    public ResponseModel response;


    public SubscribeModel(String subscribeType) {
        // subscribeType goes through unchanged to the subscribeType JSON field, with no check on
        // its value here.
        request = new SubscribeRequest(subscribeType);
    }

    /**
     * Non-static inner class, like the params class, so each instance is tied to its enclosing
     * SubscribeModel.
     */
    public class SubscribeRequest extends RequestModel {

        @SerializedName("commandParams")
        public SubscribeCommandParams commandParams;

        public SubscribeRequest(String subscribeType) {
            commandParams = new SubscribeCommandParams(subscribeType);

        }
    }

    class SubscribeCommandParams extends CommandParamsModel {
        @SerializedName("subscribeType")
        public String subscribeType;

        public SubscribeCommandParams(String subscribeType) {
            this.subscribeType = subscribeType;
        }
    }
}
