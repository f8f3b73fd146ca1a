/*
 * Extends ResponseModel with one gift entry, read by Gson from the JSON key gift into a
 * GiftsUserModel reached through its getter and setter.
 */
package com.gallaren.sekeh.model.lottery;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class GiftLotteryModel extends ResponseModel {

    @SerializedName("gift")
    private GiftsUserModel giftsUserModel;

    public GiftsUserModel getGiftsUserModel() {
        return giftsUserModel;
    }

    public void setGiftsUserModel(GiftsUserModel giftsUserModel) {
        this.giftsUserModel = giftsUserModel;
    }
}
