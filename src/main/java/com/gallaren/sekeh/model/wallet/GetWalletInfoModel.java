/*
 * Request and response pair for fetching the wallet: a default general request is posted to Url,
 * and the reply fills response, which is null until then.
 */
package com.gallaren.sekeh.model.wallet;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetWalletInfoModel implements Serializable {
    public static final String Url = "/client-rest-api/v1/wallet/getWallet";
    @SerializedName("request")
    public GeneralRequestModel request = new GeneralRequestModel();
    @SerializedName("response")
    public WalletResponseModel response;


}
