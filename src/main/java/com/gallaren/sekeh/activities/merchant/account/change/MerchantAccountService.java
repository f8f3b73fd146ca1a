/*
 * Static helpers that each send one merchant request. Each builds a params object, wraps it in a
 * GenericRequestModel and posts it through ApiClient to a ServiceEndpoint, expecting a
 * ResponseModel. Every helper adapts ApiClient's RequestCallback to the caller's ApiCallback the
 * same way: subscription becomes onStart, success passes straight through, and an error becomes
 * onFailed with no extra arguments. Four helpers share ChangeAccountParams and differ only in the
 * fields they set and the endpoint they hit. changeAccount and changeAccountStatus use the
 * builders imported from the _new package instead. No state is kept between calls.
 */
package com.gallaren.sekeh.activities.merchant.account.change;

import base.ActivityCleaner;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

import com.gallaren.sekeh.activities.merchant.account.change._new.ChangeAccountBuilder;
import com.gallaren.sekeh.activities.merchant.account.change._new.ChangeAccountParams.ChangeAccountParamsBuilder;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

public class MerchantAccountService extends ActivityCleaner {

    /**
     * Sends merchantId and desc to MerchantCancelService, leaving reason and requestDesc null.
     */
    public static void cancelRequest(String merchantId, String description, ApiCallback<ResponseModel> callback) {
        GenericRequestModel<ChangeAccountParams> model = new GenericRequestModel<>(new ChangeAccountParams.ChangeAccountParamsBuilder()
                .withMerchantId(merchantId)
                .withDesc(description)
                .build());

        new ApiClient<ResponseModel>()
                .send(new RequestCallback<ResponseModel>() {
                          // onSubscribe runs when ApiClient subscribes, before any response, which
                          // is why the caller's onStart is fired here.
                          @Override
                          public void onSubscribe(Disposable d) {
                              callback.onStart();
                          }

                          @Override
                          public void onSuccess(ResponseModel responseModel) {
                              callback.onSuccess(responseModel);
                          }

                          // onFailed receives only the ExceptionModel; its varargs array is empty.
                          @Override
                          public void onError(ExceptionModel exceptionModel) {
                              callback.onFailed(exceptionModel);
                          }
                      },
                        model,
                        ResponseModel.class,
                        ServiceEndpoint.MerchantCancelService.getValue());
    }

    /**
     * Unlike the other helpers, the body comes from ChangeAccountParams.ChangeAccountParamsBuilder, and the model is
     * a raw GenericRequestModel.
     */
    public static void changeAccount(String currentAccount, String newAccount, String description, ApiCallback<ResponseModel> callback) {
        // currentAccount, newAccount and description go to withCurrentAccount, withNewIban and
        // withTerminalId in that order, and the body is posted to MerchantChangeAccount.
        GenericRequestModel model = new GenericRequestModel<>(new ChangeAccountParamsBuilder()
                .withCurrentAccount(currentAccount)
                .withNewIban(newAccount)
                .withTerminalId(description)
                .build());

        new ApiClient<ResponseModel>()
                .send(new RequestCallback<ResponseModel>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                              callback.onStart();
                          }

                          @Override
                          public void onSuccess(ResponseModel responseModel) {
                              callback.onSuccess(responseModel);
                          }

                          @Override
                          public void onError(ExceptionModel exceptionModel) {
                              callback.onFailed(exceptionModel);
                          }
                      },
                        model,
                        ResponseModel.class,
                        ServiceEndpoint.MerchantChangeAccount.getValue());
    }

    /**
     * status is set through withNewIban and terminalId through withTerminalId on
     * ChangeAccountBuilder. The body is posted to MerchantChangeAccountStatus.
     */
    public static void changeAccountStatus(String status, String terminalId, ApiCallback<ResponseModel> callback) {
        GenericRequestModel model = new GenericRequestModel<>(new ChangeAccountBuilder()
                .withNewIban(status)
                .withTerminalId(terminalId)
                .build());

        new ApiClient<ResponseModel>()
                .send(new RequestCallback<ResponseModel>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                              callback.onStart();
                          }

                          @Override
                          public void onSuccess(ResponseModel responseModel) {
                              callback.onSuccess(responseModel);
                          }

                          @Override
                          public void onError(ExceptionModel exceptionModel) {
                              callback.onFailed(exceptionModel);
                          }
                      },
                        model,
                        ResponseModel.class,
                        ServiceEndpoint.MerchantChangeAccountStatus.getValue());
    }

    /**
     * Called by ChangeAccountPresenterImpl.submitRequest. The terminal id travels in merchantId
     * and the comment in desc, posted to MerchantChangeAccountType. callback is a raw ApiCallback,
     * so the ResponseModel reaches it untyped.
     */
    public static void changeAccountType(String terminalId, String description, ApiCallback callback) {
        GenericRequestModel<ChangeAccountParams> model = new GenericRequestModel<>(new ChangeAccountParams.ChangeAccountParamsBuilder()
                .withMerchantId(terminalId)
                .withDesc(description)
                .build());

        new ApiClient<ResponseModel>()
                .send(new RequestCallback<ResponseModel>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                              callback.onStart();
                          }

                          @Override
                          public void onSuccess(ResponseModel responseModel) {
                              callback.onSuccess(responseModel);
                          }

                          @Override
                          public void onError(ExceptionModel exceptionModel) {
                              callback.onFailed(exceptionModel);
                          }
                      },
                        model,
                        ResponseModel.class,
                        ServiceEndpoint.MerchantChangeAccountType.getValue());
    }

    /**
     * Same body as cancelRequest plus reason, with terminalId carried in merchantId, posted to
     * MerchantMissingDeclaration.
     */
    public static void reportMissingDeclaration(String terminalId, String reason, String description, ApiCallback<ResponseModel> callback) {
        GenericRequestModel<ChangeAccountParams> model = new GenericRequestModel<>(new ChangeAccountParams.ChangeAccountParamsBuilder()
                .withMerchantId(terminalId)
                .withDesc(description)
                .withReason(reason)
                .build());

        new ApiClient<ResponseModel>()
                .send(new RequestCallback<ResponseModel>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                              callback.onStart();
                          }

                          @Override
                          public void onSuccess(ResponseModel responseModel) {
                              callback.onSuccess(responseModel);
                          }

                          @Override
                          public void onError(ExceptionModel exceptionModel) {
                              callback.onFailed(exceptionModel);
                          }
                      },
                        model,
                        ResponseModel.class,
                        ServiceEndpoint.MerchantMissingDeclaration.getValue());
    }

    /**
     * Sets merchantId, requestDesc and desc, leaving reason null, and posts to
     * MerchantSpecialRequest.
     */
    public static void submitSpecialRequest(String merchantId, String requestDesc, String description, ApiCallback<ResponseModel> callback) {
        GenericRequestModel<ChangeAccountParams> model = new GenericRequestModel<>(new ChangeAccountParams.ChangeAccountParamsBuilder()
                .withMerchantId(merchantId)
                .withRequestDesc(requestDesc)
                .withDesc(description)
                .build());

        new ApiClient<ResponseModel>()
                .send(new RequestCallback<ResponseModel>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                              callback.onStart();
                          }

                          @Override
                          public void onSuccess(ResponseModel responseModel) {
                              callback.onSuccess(responseModel);
                          }

                          @Override
                          public void onError(ExceptionModel exceptionModel) {
                              callback.onFailed(exceptionModel);
                          }
                      },
                        model,
                        ResponseModel.class,
                        ServiceEndpoint.MerchantSpecialRequest.getValue());
    }

}
