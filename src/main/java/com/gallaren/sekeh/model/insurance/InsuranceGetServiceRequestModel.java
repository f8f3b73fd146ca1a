/*
 * Request whose command params are created reflectively from the given class; that class needs an
 * accessible no-argument constructor, otherwise the stack trace is printed and commandParams stays
 * null.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class InsuranceGetServiceRequestModel<T extends CommandParamsModel> extends RequestModel {

    @SerializedName("commandParams")
    public T commandParams;

    public InsuranceGetServiceRequestModel(Class<T> cp) {
        try {
            this.commandParams = cp.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
