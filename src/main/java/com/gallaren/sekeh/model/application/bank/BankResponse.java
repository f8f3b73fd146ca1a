/*
 * Reply body for the bank list. The "banks" key maps onto a list of BankModel, which stays null
 * when the key is absent.
 */
package com.gallaren.sekeh.model.application.bank;

import com.gallaren.sekeh.model.generals.ResponseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BankResponse extends ResponseModel {
    @SerializedName("banks")
    public List<BankModel> banks = null;
}
