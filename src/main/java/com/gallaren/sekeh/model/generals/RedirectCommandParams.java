/*
 * Command parameters that carry one redirect target string under "target".
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class RedirectCommandParams extends CommandParamsModel {

    @SerializedName("target")
    public String target;


    public RedirectCommandParams(String target) {
        this.target = target;
    }
}
