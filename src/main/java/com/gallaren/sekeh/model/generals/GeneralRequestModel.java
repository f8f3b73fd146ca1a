/*
 * Request whose commandParams starts as an empty base CommandParamsModel, so it is not null right
 * after construction.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class GeneralRequestModel extends RequestModel {

    @SerializedName("commandParams")
    public CommandParamsModel commandParams;

    public GeneralRequestModel() {
        this.commandParams = new CommandParamsModel();
    }
}
