/*
 * Sends a bus payment request through ApiClient to the BUS_PAYMENT endpoint and reads the reply as
 * a ResponseModel. Each stage of the request goes to the given ApiCallback: subscription calls
 * onStart, a parsed reply calls onSuccess and an error calls onFailed.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import io.reactivex.disposables.Disposable;
import base.ActivityCleaner;
import network.ApiClient;
import network.ServiceEndpoint;

public class BusPaymentRequest extends ActivityCleaner {

    /**
     * Static, so it uses no ActivityCleaner state. BusTicketPayment.pay calls it only for payments
     * that are not made by wallet.
     */
    public static void sendBusPayment(GenericRequestModel requestModel, ApiCallback callback) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                callback.onFailed(exceptionModel);
            }
        }, requestModel, ResponseModel.class, ServiceEndpoint.BUS_PAYMENT.getValue());
    }
}
