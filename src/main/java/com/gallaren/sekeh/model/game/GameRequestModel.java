/*
 * Game request wrapper whose constructor always creates GameCommandParams, so a tracking code
 * exists as soon as the request is built.
 */
package com.gallaren.sekeh.model.game;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class GameRequestModel extends RequestModel {

    @SerializedName("commandParams")
    public GameCommandParams commandParams;

    public GameRequestModel() {
        this.commandParams=new GameCommandParams();
    }


}
