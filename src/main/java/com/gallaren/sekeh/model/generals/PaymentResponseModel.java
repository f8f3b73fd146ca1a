/*
 * Extends the common response fields with one payload: the JSON "data" object, read into a
 * CurrencyRate held in fineInquiry.
 */
package com.gallaren.sekeh.model.generals;

import app.receipt.CurrencyRate;

import com.google.gson.annotations.SerializedName;

public class PaymentResponseModel extends ResponseModel {
    @SerializedName("data")
    public CurrencyRate fineInquiry;
}
