/*
 * Pairs the bank-list request with its BankResponse reply for the endpoint at Url. The request
 * carries generic command parameters under "commandParams". It has no constructor that sets them,
 * so they stay null until assigned.
 */
package com.gallaren.sekeh.model.application.bank;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetBanksModel implements Serializable {
    static public final String Url = "/client-rest-api/v1/appConfig/getBanks";

    @SerializedName("response")
    public BankResponse response;

    @SerializedName("request")
    public BankRequest request;

    public class BankRequest extends RequestModel {
        @SerializedName("commandParams")
        public CommandParamsModel commandParams;
    }
}
