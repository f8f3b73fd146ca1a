/*
 * Command parameters that name a branch by id; the empty constructor leaves branchId null so it
 * can be set afterwards.
 */
package com.gallaren.sekeh.model.merchant;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class TerminalCommandParams extends CommandParamsModel {
    @SerializedName("branchId")
    public String branchId;

    public TerminalCommandParams(String branchId) {
        this.branchId = branchId;

    }

    public TerminalCommandParams() {

    }
}
