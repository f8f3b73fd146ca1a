/*
 * Request parameters holding a national code, serialized by Gson as nationalCode. Subclasses pass
 * it through this constructor and add their own fields.
 */
package com.gallaren.sekeh.activities.share.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class NationalCodeParams extends CommandParamsModel {
    @SerializedName("nationalCode")
    String nationalCode;

    public NationalCodeParams(String nationalCode) {
        this.nationalCode = nationalCode;
    }
}
