/*
 * Holds one card under the JSON key "cardModel", starting as an empty CardModel;
 * updateAllTransferCard sets the transfer flag on the card passed in, not on this field, and
 * returns that same object.
 */
package com.gallaren.sekeh.model.card;

import com.gallaren.sekeh.model.generals.CardModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CardInfoModel implements Serializable {

    @SerializedName("cardModel")
    public CardModel card;

    public CardInfoModel() {
        card = new CardModel();
    }

    public CardModel updateAllTransferCard(CardModel card) {
        card.setTransfer(true);

        return card;
    }

}
