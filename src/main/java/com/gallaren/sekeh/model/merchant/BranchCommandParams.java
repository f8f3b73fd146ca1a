/*
 * Command parameters that name a merchant by id, either set in the constructor or left null by the
 * empty constructor for later assignment.
 */
package com.gallaren.sekeh.model.merchant;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class BranchCommandParams extends CommandParamsModel {
    @SerializedName("merchantId")
    public String merchantId;

    public BranchCommandParams(String merchantId) {
        this.merchantId = merchantId;

    }

    public BranchCommandParams() {

    }
}
