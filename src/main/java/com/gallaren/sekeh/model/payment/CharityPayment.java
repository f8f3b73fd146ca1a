/*
 * Sends the inherited direct payment request through sendDirectPayment for wallet payments and
 * through sendDirectPaymentRequest otherwise.
 */
package com.gallaren.sekeh.model.payment;

import network.ApiCaller;

import app.callback3.ApiCallback;

public class CharityPayment extends DirectPayment {
    @Override
    public void pay(ApiCallback callBack) {
        if (isWallet()) {
            new ApiCaller<>().sendDirectPayment(callBack, request);
        } else {
            new ApiCaller<>().sendDirectPaymentRequest(callBack, request);
        }

    }

}
