/*
 * Static calls to the bus ticket service, one each to fetch a ticket, send a refund inquiry and
 * request a refund. Each wraps the trace number in a GenericRequestModel, sends it to its
 * ServiceEndpoint through a new ApiClient, and relays the request callback to the caller's
 * ApiCallback. Subscription becomes onStart, a result becomes onSuccess and an ExceptionModel
 * becomes onFailed.
 */
package app.ticket.bus2;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketInfo;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTraceParams;
import com.gallaren.sekeh.activities.ticket.bus.models.RefundResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import io.reactivex.disposables.Disposable;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

import network.ApiClient;
import network.ServiceEndpoint;

public
 class BusTicketService {

    /**
     * Fetches ticket details; the typed callback receives a BusTicketInfo on success. The
     * Disposable passed to onSubscribe is not kept.
     */
    public static void getBusTicket(String traceNumber, ApiCallback<BusTicketInfo> callback) {
        GenericRequestModel<BusTraceParams> request = new GenericRequestModel<>(new BusTraceParams(traceNumber));
        new ApiClient<BusTicketInfo>().send(new RequestCallback<BusTicketInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
callback.onStart();
            }

            @Override
            public void onSuccess(BusTicketInfo t) {
callback.onSuccess(t);
            }


            @Override
            public void onError(ExceptionModel e) {
callback.onFailed(e);
            }
        }, request, BusTicketInfo.class, ServiceEndpoint.BUS_TICKET.getValue());
    }
    /**
     * Sends a refund inquiry for the trace number and parses the reply as RefundResponse. The
     * result goes to a raw ApiCallback, so the caller must cast it.
     */
    public static void getBusRefundInquiry(String traceNumber, ApiCallback callback) {
        GenericRequestModel<BusTraceParams> request = new GenericRequestModel<>(new BusTraceParams(traceNumber));
        new ApiClient<RefundResponse>().send(new RequestCallback<RefundResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(RefundResponse t) {
                callback.onSuccess(t);
            }


            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, request, RefundResponse.class, ServiceEndpoint.BUS_REFUND_INQUIRY.getValue());
    }
    /**
     * Uses sendWithType rather than send, with a ResponseModel-typed callback and
     * RefundResponse.class as the class argument. The result reaches a raw ApiCallback.
     */
    public static void refundBusTicket(String traceNumber, ApiCallback callback) {
        GenericRequestModel<BusTraceParams> request = new GenericRequestModel<>(new BusTraceParams(traceNumber));
        new ApiClient<ResponseModel>().sendWithType(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel t) {
                callback.onSuccess(t);
            }


            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
            }
        }, request, RefundResponse.class, ServiceEndpoint.BUS_REFUND.getValue());
    }
}
