/*
 * Maps a card-list reply in which the list is read from the JSON key "cards", or from "cardModels"
 * when the reply uses that name instead. The request is a shared GeneralRequestModel with no
 * card-specific parameters.
 */
package com.gallaren.sekeh.model.card;

import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCardsModel implements Serializable {

    @SerializedName("request")
    public GeneralRequestModel request;

    @SerializedName("response")
    public GetCardResponse response;

    public class GetCardResponse extends ResponseModel {

        @SerializedName(value = "cards", alternate = {"cardModels"})
        public List<CardModel> cards = new ArrayList<>();

        /**
         * Sets the transfer flag on each card of the argument in place and returns a new list
         * holding the same objects in the same order. An empty argument gives an empty list, and
         * the cards field is not touched.
         */
        public List<CardModel> updateAllTransferCard(List<CardModel> cards) {
            List<CardModel> updatedCards = new ArrayList<>();

            for (CardModel card : cards) {
                card.setTransfer(true);
                updatedCards.add(card);
            }

            return updatedCards;
        }
    }

}
