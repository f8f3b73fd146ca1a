/*
 * One branch, read by Gson from branchCode and branchName; the branch name serves as its
 * SimpleData string value.
 */
package com.gallaren.sekeh.model.merchant;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class Branch extends SimpleData<String> {
    @SerializedName("branchCode")
    public Long branchCode;
    @SerializedName("branchName")
    public String branchName;

    @Override
    public String getData() {
        return branchName;
    }
}
