/*
 * Sends the car-fine inquiry and keeps, in memory only, the fines of each answered inquiry keyed
 * by plaque. sendInquiry hands the request's start, answer and error on to the caller's
 * ApiCallback. When an answer carries fineInquiry, sendInquiry first stores a CurrencyPair built
 * from the mobile number, the national code and the fines, and only then calls onSuccess.
 * loadInquiries hands back a copy of the stored entries in reverse insertion order.
 */
package payment.carfine

import app.callback3.ApiCallback
import app.callback3.RequestCallback
import app.receipt.CarFineBillParams
import app.receipt.CurrencyPair
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.generals.GenericRequestModel
import com.gallaren.sekeh.model.generals.PaymentResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import network.ApiClient
import network.ServiceEndpoint

/**
 * The paid car-fine inquiry, and the inquiries answered since the app started, which the inquiry
 * screen lists as its recent ones, newest first, one per plaque.
 */
object CarFineRepository {
    /**
     * Insertion-ordered map, and every read and write locks on the map itself.
     */
    private val inquiries = LinkedHashMap<String, CurrencyPair>()

    fun loadInquiries(callback: (List<Pair<String, CurrencyPair>>) -> Unit) {
        // The copy is made under the lock, and the callback runs after the lock is released,
        // synchronously on the caller's thread.
        callback(synchronized(inquiries) { inquiries.entries.map { it.key to it.value }.reversed() })
    }

    /**
     * Sends the paid inquiry; an answer that holds the fines is kept under the request's plaque.
     */
    fun sendInquiry(request: GenericRequestModel<CarFineBillParams>, callback: ApiCallback<PaymentResponseModel>) {
        ApiClient<PaymentResponseModel>().send(object : RequestCallback<PaymentResponseModel> {
            override fun onSubscribe(disposable: Disposable) {
                callback.onStart()
            }

            override fun onSuccess(response: PaymentResponseModel) {
                val params = request.commandParams
                response.fineInquiry?.let { rate ->
                    val saved = JsonObject().apply {
                        addProperty("phone", params.mobile)
                        addProperty("nationalCode", params.nationalCode)
                        add("inquiry", Gson().toJsonTree(rate))
                    }
                    synchronized(inquiries) {
                        // Removing before putting moves the plaque to the end. For example, with A
                        // then B stored, a new answer for A gives the order B, A, so loadInquiries
                        // returns A first.
                        inquiries.remove(params.plaque)
                        // The CurrencyPair comes from a JSON round trip, so it holds phone,
                        // nationalCode and inquiry only where its own field names match them.
                        inquiries[params.plaque] = Gson().fromJson(saved, CurrencyPair::class.java)
                    }
                }
                // Reached whether or not the answer held fineInquiry.
                callback.onSuccess(response)
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
            }
        }, request, PaymentResponseModel::class.java, ServiceEndpoint.CarFineInquiry.value)
    }
}
