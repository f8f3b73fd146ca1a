/*
 * Gson-mapped response carrying an encrypted payload, its iv and the request id.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

public class EncryptedResponse extends ResponseModel {

    @SerializedName("encryptedData")
    public String encryptedData;
    @SerializedName("iv")
    public String iv;
    @SerializedName("requestId")
    public String requestId;
}
