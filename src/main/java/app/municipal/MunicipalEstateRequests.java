/*
 * Static entry points for municipal estate inquiry and payment. Each method builds or accepts a
 * GenericRequestModel, sends it with a fresh ApiClient, and adapts the RequestCallback events onto
 * an ApiCallback. Subscription becomes onStart, a response becomes onSuccess, and an error becomes
 * onFailed with no extra arguments. Both inquiry methods share one endpoint and differ only in
 * which request fields they fill.
 */
package app.municipal;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.inquiry3.MunicipalFineParams;
import app.inquiry3.FineInquiryResponse;
import app.inquiry3.InquiryCommandParams;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

public class MunicipalEstateRequests {

    /**
     * Looks an estate up by payment and receipt ids; the first InquiryCommandParams slot, which
     * inquireEstateByNumber fills with the estate number, is left null.
     */
    public static void inquireEstateDetails(String payId, String receiptId, ApiCallback<FineInquiryResponse> callback) {
        GenericRequestModel<InquiryCommandParams> fineInquiryReq = new GenericRequestModel<>(new InquiryCommandParams(null, payId, receiptId));
        ApiClient<FineInquiryResponse> client = new ApiClient<>();
        client.send(new RequestCallback<FineInquiryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onStart fires on subscription, before any response, so callers can show progress
                // first.
                callback.onStart();
            }

            @Override
            public void onSuccess(FineInquiryResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onFailed(exception);
            }
        }, fineInquiryReq, FineInquiryResponse.class, ServiceEndpoint.MUNICIPALITY_ESTATE_INQUIRY.getValue());
    }

    /**
     * Looks an estate up by its number alone, with the payment and receipt id slots null, the
     * mirror of inquireEstateDetails.
     */
    public static void inquireEstateByNumber(String estateNumber, ApiCallback<FineInquiryResponse> callback) {
        GenericRequestModel<InquiryCommandParams> fineInquiryReq = new GenericRequestModel<>(new InquiryCommandParams(estateNumber, null, null));
        ApiClient<FineInquiryResponse> client = new ApiClient<>();
        client.send(new RequestCallback<FineInquiryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(FineInquiryResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel exception) {
                callback.onFailed(exception);
            }
        }, fineInquiryReq, FineInquiryResponse.class, ServiceEndpoint.MUNICIPALITY_ESTATE_INQUIRY.getValue());
    }

    /**
     * Unlike the inquiries, this takes a request the caller has already built and posts it to the
     * payment endpoint; the reply is parsed as a plain ResponseModel.
     */
    public static void payEstateBill(GenericRequestModel<MunicipalFineParams> paymentRequest, ApiCallback<ResponseModel> callback) {
        ApiClient<ResponseModel> client = new ApiClient<>();
        client.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel exception) {
                // No extra args are passed, so onFailed implementations receive an empty varargs
                // array.
                callback.onFailed(exception);
            }
        }, paymentRequest, ResponseModel.class, ServiceEndpoint.MUNICIPALITY_ESTATE_PAYMENT.getValue());
    }
}
