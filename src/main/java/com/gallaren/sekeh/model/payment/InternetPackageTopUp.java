/*
 * Reuses SimTopUp's request and receipt, changing only the receipt title, which comes from
 * additionalData, and the endpoint pay() uses in each mode.
 */
package com.gallaren.sekeh.model.payment;

import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.receipt2.ServiceReceipt;
import network.ApiCaller;

public class InternetPackageTopUp extends SimTopUp {

    public static final String Url = "/client-rest-api/v1/payment/internetPackageTopUp";

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {

        // The receipt is built by SimTopUp first, and then only its title is replaced.
        final ServiceReceipt carReceipt = super.buildReceipt(response);
        carReceipt.title = additionalData.title;
        return carReceipt;
    }


    @Override
    public void pay(ApiCallback apiCallback) {
        if (!isWallet()) {
            new ApiCaller<>().sendTopUpCharge(apiCallback, request);
        } else {
            // In wallet mode the card authentication data is cleared on the shared request before
            // sending, and it stays null afterwards.
            request.commandParams.cardAuthenticateData = null;
            new ApiCaller<>().sendTopUp(apiCallback, request);
        }
    }


}
