package com.gallaren.sekeh.activities.merchant.iban

import app.callback3.ApiCallback
import app.callback3.RequestCallback
import base.ActivityCleaner
import com.gallaren.sekeh.activities.quavodex.model.CryptoKeys
import com.gallaren.sekeh.activities.quavodex.model.EncryptedCardRequest
import com.gallaren.sekeh.activities.quavodex.model.EncryptedResponse
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.generals.GenericRequestModel
import io.reactivex.disposables.Disposable
import network.ApiClient
import network.ServiceEndpoint

/**
 * Handles low-level API calls related to IBAN management.
 * Sends the already encrypted request payload together with the card number.
 */
class IbanRequestService(
    private val encryptedData: String,
    private val encryptedKey: String,
    private val iv: String
) : ActivityCleaner() {

    /**
     * Copies only encryptedData, encryptedKey and iv. The keySpec in CryptoKeys is not kept, so
     * this service cannot decrypt replies; IbanService keeps the CryptoKeys for that.
     * CryptoUtils.createEncryptedPayload fills CryptoKeys by position (rawKey holds the encrypted
     * data, iv the encrypted key, encryptedData the IV), as QuavodexRequestService reads them.
     */
    companion object IbanRequestServiceFactory {
        fun create(params: CryptoKeys): IbanRequestService {
            return IbanRequestService(
                encryptedData = params.rawKey,
                encryptedKey = params.iv,
                iv = params.encryptedData
            )
        }
    }

    /**
     * Sends a structured request to the backend.
     */
    private fun sendRequest(
        pan: String,
        callback: ApiCallback<EncryptedResponse>,
        endpoint: String
    ) {
        // The payload is already encrypted when it arrives here. pan is passed as given next to
        // it, so all three endpoints receive the same envelope shape.
        val request = GenericRequestModel(
            EncryptedCardRequest(encryptedData, encryptedKey, iv, pan)
        )

        // The reply is handed on still encrypted, and decrypting it is up to the caller's
        // callback.
        ApiClient<EncryptedResponse>().send(
            IbanRequestCallback(callback),
            request,
            EncryptedResponse::class.java,
            endpoint
        )
    }

    /**
     * Sends a request to register a new IBAN for a specific card.
     * The request is sent to the IBAN_REGISTER endpoint.
     *
     * @param pan The Primary Account Number (card number) for which the IBAN is being registered.
     * @param callBack The callback to receive the result of the IBAN registration.
     */
    fun requestIbanRegister(pan: String, callBack: ApiCallback<EncryptedResponse>) {
        // The three request methods differ only in the endpoint. An instance holds one encrypted
        // payload, which goes with whichever request it sends.
        sendRequest(pan, callBack, ServiceEndpoint.IBAN_REGISTER.value)
    }

    /**
     * Sends a request to remove an existing IBAN for a specific card.
     * The request is sent to the IBAN_REMOVE endpoint.
     *
     * @param pan The Primary Account Number (card number) for which the IBAN is being removed.
     * @param callBack The callback to receive the result of the IBAN removal.
     */
    fun requestIbanRemove(pan: String, callBack: ApiCallback<EncryptedResponse>) {
        sendRequest(pan, callBack, ServiceEndpoint.IBAN_REMOVE.value)
    }

    /**
     * Sends a request to look up the IBANs of a specific card.
     * The request is sent to the IBANS_INQUIRY endpoint.
     *
     * @param pan The Primary Account Number (card number) whose IBANs are being looked up.
     * @param callBack The callback to receive the result of the IBAN inquiry.
     */
    fun requestIbanInquiry(pan: String, callBack: ApiCallback<EncryptedResponse>) {
        sendRequest(pan, callBack, ServiceEndpoint.IBANS_INQUIRY.value)
    }

    /**
     * Callback class to handle the response from the API calls for IBAN requests.
     * It processes both success and failure scenarios.
     *
     * @param callback The callback to handle the response and errors.
     */
    class IbanRequestCallback(
        private val callback: ApiCallback<EncryptedResponse>
    ) : RequestCallback<EncryptedResponse> {

        /**
         * The disposable is stored so that dispose() can release it after either outcome. onStart
         * fires on subscribe, before any result.
         */
        override fun onSubscribe(d: Disposable) {
            disposable = d
            callback.onStart()
        }

        override fun onSuccess(response: EncryptedResponse?) {
            // The caller is notified before disposal. A null response is passed on unchanged.
            callback.onSuccess(response)
            dispose()
        }

        override fun onError(exception: ExceptionModel) {
            // Errors are forwarded before disposal, the same way as success.
            callback.onFailed(exception)
            dispose()
        }
    }
}
