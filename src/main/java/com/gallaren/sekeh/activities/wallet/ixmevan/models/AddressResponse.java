package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import com.gallaren.sekeh.model.generals.ResponseModel;

import sg.b_2;

/**
 * Response holding the address URL returned by the server.
 */
public class AddressResponse extends ResponseModel {
    @b_2("addressUrl")
    private String addressUrl;

    public String getAddressUrl() {
        return addressUrl;
    }
}
