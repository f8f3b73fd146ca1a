/*
 * GenericResponseModel of Terminal that adds the customer id; a missing key leaves customerId at
 * zero.
 */
package com.gallaren.sekeh.model.merchant;

import com.gallaren.sekeh.model.generals.GenericResponseModel;

import com.google.gson.annotations.SerializedName;

public class TerminalResponse extends GenericResponseModel<Terminal> {
    @SerializedName("customerId")
    public long customerId;
}
