/*
 * Builds the balance query for one card. The constructor passes the PAN and card authentication
 * data down into a PaymentCommandParams under request.commandParams. The reply is read into a
 * CardBalanceResponseModel under "response".
 */
package com.gallaren.sekeh.model.card;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardBalanceResponseModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetCardBalance implements Serializable {

    public static final String Url = "/client-rest-api/v1/card/balance";
    @SerializedName("response")
    public CardBalanceResponseModel response;
    @SerializedName("request")
    public GetCardBalanceRequestModel request;


    public GetCardBalance(String pan, CardAuthenticateData cardAuthenticateData) {
        this.request = new GetCardBalanceRequestModel(pan, cardAuthenticateData);
    }


    public class GetCardBalanceRequestModel extends RequestModel {

        @SerializedName("commandParams")
        public PaymentCommandParams commandParams;


        public GetCardBalanceRequestModel(String pan, CardAuthenticateData cardAuthenticateData) {
            // The one PAN fills both of the first two PaymentCommandParams arguments, because a
            // balance query names a single card.
            this.commandParams = new PaymentCommandParams(pan, pan, cardAuthenticateData);
        }
    }

}
