/*
 * Requests a token for a card PAN. The constructor nests the PAN into request.commandParams.pan,
 * and the reply is read into a ResponseModel subclass carrying the token and its expiry date as
 * strings. Unlike most models here, the outer class is not Serializable.
 */
package com.gallaren.sekeh.model.card;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class GetTokenModel {

    public static final String Url = "/client-rest-api/v1/card/add";

    @SerializedName("response")
    public GetTokenResponse response;
    @SerializedName("request")
    public GetTokenRequest request;


    public GetTokenModel(String pan) {
        this.request = new GetTokenRequest(pan);
    }


    public class GetTokenResponse extends ResponseModel {

        @SerializedName("expDate")
        public String expDate;
        @SerializedName("token")
        public String token;

    }

    public class GetTokenRequest extends RequestModel {

        /**
         * Package-private, unlike the other fields, but Gson still writes it because it reads
         * fields by reflection regardless of access.
         */
        @SerializedName("commandParams")
        GetTokenCommandParams commandParams;


        public GetTokenRequest(String pan) {
            this.commandParams = new GetTokenCommandParams(pan);
        }
    }

    public class GetTokenCommandParams extends CommandParamsModel {

        @SerializedName("pan")
        public String pan;


        public GetTokenCommandParams(String accountPan) {
            this.pan = accountPan;
        }
    }

}
