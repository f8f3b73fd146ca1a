/*
 * Sends merchant score requests for one customer id through ApiClient and hands the replies to the
 * caller's callback. Each fetch method wraps the stored customerId in a GenericRequestModel, picks
 * a ServiceEndpoint and wraps the caller's callback. The three score wrappers turn the
 * RequestCallback events subscribe, success and error into ApiCallback's onStart, onSuccess and
 * onFailed. The club services wrapper passes the events through unchanged, and chooseScore sends
 * the request its argument already carries.
 */
package com.gallaren.sekeh.activities.merchant.score

import app.callback3.ApiCallback
import app.callback3.RequestCallback
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.generals.GenericRequestModel
import com.gallaren.sekeh.model.generals.ResponseModel
import com.google.gson.reflect.TypeToken
import network.ApiClient
import network.ServiceEndpoint

/**
 * customerId is fixed at construction and goes into every fetch request, but chooseScore never
 * reads it.
 */
class LormeBexService(private val customerId: String) {
    companion object Factory {
        fun create(customerId: String): LormeBexService = LormeBexService(customerId)
    }

    /**
     * The caller's callback is passed straight to ApiClient with no wrapper, so it receives the
     * Disposable itself.
     */
    fun chooseScore(requsetModel: LormeBexPayment, callback: RequestCallback<ResponseModel>) {
        ApiClient<ResponseModel>().send(callback, requsetModel.request, ResponseModel::class.java, ServiceEndpoint.MerchantChooseScore.value)
    }

    fun fetchScore(callback: ApiCallback<LormeBexData>) {
        val requsetModel = GenericRequestModel(CustomerCommandParams(customerId))
        ApiClient<LormeBexData>().send(ScoreCallbackWrapper(callback), requsetModel, LormeBexData::class.java, ServiceEndpoint.LormeBex.value)
    }

    /**
     * limit is put next to the customer id in LimitedCustomerParams as given, with no parsing or
     * range check here.
     */
    fun fetchScoreHistory(limit: String, callback: ApiCallback<LormeBexData>) {
        val requsetModel = GenericRequestModel(LimitedCustomerParams(customerId, limit))
        ApiClient<LormeBexData>().send(ScoreHistoryCallbackWrapper(callback), requsetModel, LormeBexData::class.java, ServiceEndpoint.LormeBexHistory.value)
    }

    fun fetchScoreV2(callback: ApiCallback<LormeBexData>) {
        val requsetModel = GenericRequestModel(CustomerCommandParams(customerId))
        ApiClient<LormeBexData>().send(ScoreV2CallbackWrapper(callback), requsetModel, LormeBexData::class.java, ServiceEndpoint.LormeBexV2.value)
    }

    fun fetchClubServices(callback: RequestCallback<LormeBexResponse>) {
        val requsetModel = GenericRequestModel(CustomerCommandParams(customerId))
        // The response type is given as the Type taken from ClubServicesType rather than as a
        // Class object.
        ApiClient<LormeBexResponse>().sendWithType(ClubServicesCallbackWrapper(callback), requsetModel, ClubServicesType().type, ServiceEndpoint.MerchantClubServicesInquiry.value)
    }


    /**
     * The Disposable from onSubscribe is dropped, so an ApiCallback is told that the request
     * started but gets no handle to cancel it.
     */
    class ScoreCallbackWrapper(private val callback: ApiCallback<LormeBexData>) : RequestCallback<LormeBexData> {

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            callback.onStart()
        }

        override fun onSuccess(response: LormeBexData) {
            callback.onSuccess(response)
        }

        override fun onError(error: ExceptionModel) {
            callback.onFailed(error)
        }
    }

    class ScoreHistoryCallbackWrapper(private val callback: ApiCallback<LormeBexData>) : RequestCallback<LormeBexData> {

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            callback.onStart()
        }

        override fun onSuccess(response: LormeBexData) {
            callback.onSuccess(response)
        }

        override fun onError(error: ExceptionModel) {
            callback.onFailed(error)
        }
    }

    class ScoreV2CallbackWrapper(private val callback: ApiCallback<LormeBexData>) : RequestCallback<LormeBexData> {

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            callback.onStart()
        }

        override fun onSuccess(response: LormeBexData) {
            callback.onSuccess(response)
        }

        override fun onError(error: ExceptionModel) {
            callback.onFailed(error)
        }
    }

    /**
     * Forwards every event unchanged, Disposable included, so the caller keeps the RequestCallback
     * contract.
     */
    class ClubServicesCallbackWrapper(private val callback: RequestCallback<LormeBexResponse>) : RequestCallback<LormeBexResponse> {
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            callback.onSubscribe(d)
        }

        override fun onSuccess(response: LormeBexResponse) {
            callback.onSuccess(response)
        }

        override fun onError(error: ExceptionModel) {
            callback.onError(error)
        }

    }

    /**
     * Subclassing Gson's TypeToken keeps LormeBexResponse as a runtime Type in the superclass
     * signature, which sendWithType then reads.
     */
    class ClubServicesType : TypeToken<LormeBexResponse>()

}
