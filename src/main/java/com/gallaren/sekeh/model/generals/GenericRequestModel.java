/*
 * Request typed by its command parameters, so callers get a specific CommandParamsModel subtype
 * without casting; the no-argument constructor leaves commandParams null.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class GenericRequestModel<T extends CommandParamsModel> extends RequestModel {

    @SerializedName("commandParams")
    public T commandParams;

    public GenericRequestModel() {
    }

    public GenericRequestModel(T commandParams) {
        this.commandParams = commandParams;
    }
}
