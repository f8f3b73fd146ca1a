/*
 * Command parameters that carry only a terminal id, which Gson serializes under the key
 * terminalId.
 */
package com.gallaren.sekeh.model.merchant;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class KimiaPoint extends CommandParamsModel {


    @SerializedName("terminalId")
    public String terminalId;

    public KimiaPoint(String terminalId) {
        this.terminalId = terminalId;
    }
}
