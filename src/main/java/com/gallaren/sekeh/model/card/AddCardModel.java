/*
 * Wraps an add-card call as one JSON envelope, with the outgoing body under "request" and the
 * server reply under "response". The constructor builds the chain request → commandParams →
 * cardModel from a single CardModel, so only the request side is filled before sending. response
 * stays null until a reply is parsed into it.
 */
package com.gallaren.sekeh.model.card;

import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AddCardModel implements Serializable {
    public static final String Url = "/client-rest-api/v2/card/add";

    @SerializedName("response")
    public AddCardResponse response;
    @SerializedName("request")
    public AddCardRequest request;

    public AddCardModel(CardModel cardModel) {
        this.request = new AddCardRequest(cardModel);
    }

    public class AddCardResponse extends ResponseModel {

        @SerializedName("cardModel")
        public CardModel cardModel;
    }

    public class AddCardRequest extends RequestModel {

        @SerializedName("commandParams")
        public AddCardCommandParams commandParams;

        public AddCardRequest(CardModel cardModel) {
            this.commandParams = new AddCardCommandParams(cardModel);
        }
    }

    public class AddCardCommandParams extends CommandParamsModel {
        @SerializedName("cardModel")
        public CardModel cardModel;

        /**
         * Stores the caller's CardModel reference, so edits made to that object before
         * serialization show up in the sent request.
         */
        public AddCardCommandParams(CardModel cardModel) {
            this.cardModel = cardModel;
        }
    }
}
