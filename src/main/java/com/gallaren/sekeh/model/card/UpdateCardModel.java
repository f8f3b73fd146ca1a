/*
 * Sends one edited card and reads back a card list. The constructor nests the CardModel into
 * request.commandParams.cardModel, so the outgoing JSON has the shape request → commandParams →
 * cardModel. The reply's "cards" array fills response.cards. No endpoint path constant is declared
 * in this class.
 */
package com.gallaren.sekeh.model.card;

import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UpdateCardModel implements Serializable {

    @SerializedName("response")
    public UpdateCardResponse response;
    @SerializedName("request")
    public UpdateCardRequest request;

    public UpdateCardModel(CardModel card) {
        this.request = new UpdateCardRequest(card);
    }


    public class UpdateCardRequest extends RequestModel {
        @SerializedName("commandParams")
        public UpdateCardCommandParams commandParams;

        public UpdateCardRequest(CardModel card) {
            this.commandParams = new UpdateCardCommandParams(card);
        }
    }

    public class UpdateCardResponse extends ResponseModel {
        @SerializedName("cards")
        public List<CardModel> cards = null;
    }

    public class UpdateCardCommandParams extends CommandParamsModel {
        @SerializedName("cardModel")
        public CardModel cardModel;

        public UpdateCardCommandParams(CardModel card) {
            this.cardModel = card;
        }
    }
}
