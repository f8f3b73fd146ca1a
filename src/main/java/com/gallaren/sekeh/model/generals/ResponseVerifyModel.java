/*
 * Response to a verification call, adding a client key and a flag for a newly created account to
 * the common response fields.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class ResponseVerifyModel extends ResponseModel {

    @SerializedName("clientKey")
    public String clientKey;

    @SerializedName("newAccount")
    public boolean newAccount;
}
