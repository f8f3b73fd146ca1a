/*
 * Command params holding a checkpoint string, where each new instance gets a freshly generated
 * random UUID as its tracking code.
 */
package com.gallaren.sekeh.model.game;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import java.util.UUID;

import com.google.gson.annotations.SerializedName;

public class GameCommandParam extends CommandParamsModel {

   @SerializedName("checkPoint")
    public String checkPoint;

    public GameCommandParam(String checkPoint) {
        this.trackingCode = UUID.randomUUID().toString();
        this.checkPoint = checkPoint;
    }
}
