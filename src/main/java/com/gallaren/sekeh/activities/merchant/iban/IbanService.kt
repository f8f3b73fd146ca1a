package com.gallaren.sekeh.activities.merchant.iban

import app.callback3.ApiCallback
import app.callback3.RequestCallback
import base.ActivityCleaner
import com.gallaren.sekeh.activities.quavodex.model.CryptoKeys
import com.gallaren.sekeh.activities.quavodex.model.EncryptedResponse
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.generals.GenericRequestModel
import com.gallaren.sekeh.utils.CryptoUtils
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import network.ApiClient
import network.ServiceEndpoint

/**
 * Service class for managing IBANs associated with cards.
 * Responsible for encrypting requests and decrypting responses.
 */
class IbanService(private val secretKey: String) : ActivityCleaner() {

    /**
     * The inquiry here needs no secret key. It sends a plain GenericRequestModel without the
     * encrypted envelope, so it can be called without an IbanService instance.
     */
    companion object IbanServiceFactory {

        /**
         * Callback class that helps handle inquiry result.
         */
        class IbanInquiryCallback(
            private val callback: ApiCallback<IbanInquiryResult>
        ) : RequestCallback<IbanInquiryResult> {

            /**
             * Stores the disposable for dispose() after either outcome. onStart fires on
             * subscribe.
             */
            override fun onSubscribe(d: Disposable) {
                disposable = d
                callback.onStart()
            }

            override fun onSuccess(response: IbanInquiryResult) {
                callback.onSuccess(response)
                dispose()
            }

            override fun onError(exception: ExceptionModel) {
                callback.onFailed(exception)
                dispose()
            }
        }

        /**
         * Sends an inquiry request with the given IBAN and processes the result with the provided callback.
         */
        fun requestInquiry(iban: String, callback: ApiCallback<IbanInquiryResult>) {
            // The IBAN is sent as the sheba number field.
            val request = IbanInquiryRequest.Builder()
                .setShebaNo(iban)
                .build()

            ApiClient<IbanInquiryResult>().send(
                IbanInquiryCallback(callback),
                GenericRequestModel(request),
                IbanInquiryResult::class.java,
                ServiceEndpoint.IBAN_INQUIRY.value
            )
        }

        /**
         * Creates an instance of IbanService with the given secret key.
         */
        fun createService(secretKey: String) = IbanService(secretKey)
    }

    /**
     * Encrypts the request payload using the secret key.
     *
     * @param params The request parameters (e.g. the iban) that will be converted into an encrypted payload.
     */
    private fun encryptRequest(params: Map<String, Any>): CryptoKeys {
        // The map is turned into JSON first, so its keys become the field names, e.g. {"iban":
        // ...}. An empty map gives "{}".
        val jsonPayload = Gson().toJson(params)
        // The returned CryptoKeys also carry the keySpec. That same instance must be kept to
        // decrypt the reply to this request.
        return CryptoUtils.createEncryptedPayload(jsonPayload, secretKey)
    }

    /**
     * Decrypts the response payload using the provided crypto keys.
     *
     * @param response The encrypted response data to decrypt.
     * @param params The crypto keys used for decryption.
     */
    private fun decryptPayload(response: EncryptedResponse, params: CryptoKeys): String {
        // Uses the keySpec from the request's own keys but the iv from the response.
        return CryptoUtils.decryptAesWithKey(response.encryptedData, params.keySpec, response.iv)
    }

    /**
     * Retrieves the list of IBANs associated with a card.
     * Encrypts the request and sends it to the server, and processes the response.
     *
     * @param pan The PAN of the card for which the IBANs are to be retrieved.
     * @param callBack The callback to handle the success or failure of the operation.
     */
    fun getIbans(pan: String, callBack: ApiCallback<List<String>>) {
        // The empty map is still encrypted because IbanListCallback needs the resulting CryptoKeys
        // to decrypt the list.
        val params = HashMap<String, Any>()
        val cryptoData = encryptRequest(params)
        // The same cryptoData goes to both the request and the callback, so each reply is
        // decrypted with the keys of its own request.
        IbanRequestService.create(cryptoData)
            .requestIbanInquiry(pan, IbanListCallback(callBack, this, cryptoData))
    }

    /**
     * Registers a new IBAN for a specific card.
     * Encrypts the IBAN and sends a registration request to the server.
     *
     * @param pan The PAN of the card to register the IBAN for.
     * @param iban The IBAN to be registered.
     * @param callBack The callback to handle the result of the registration.
     */
    fun registerIban(pan: String, iban: String, callBack: ApiCallback<Boolean>) {
        val params = HashMap<String, Any>()
        params["iban"] = iban
        // The reply to a registration is not decrypted, so the keys are not kept.
        val errandData = encryptRequest(params)

        IbanRequestService.create(errandData)
            .requestIbanRegister(pan, IbanRegisterCallback(callBack))
    }

    /**
     * Removes an existing IBAN from a card.
     * Encrypts the IBAN and sends a removal request to the server.
     *
     * @param pan The PAN of the card from which the IBAN will be removed.
     * @param iban The IBAN to be removed.
     * @param callBack The callback to handle the result of the removal.
     */
    fun removeIban(pan: String, iban: String, callBack: ApiCallback<Boolean>) {
        val params = HashMap<String, Any>()
        params["iban"] = iban
        val errandData = encryptRequest(params)

        IbanRequestService.create(errandData)
            .requestIbanRemove(pan, IbanRemoveCallback(callBack))
    }

    /**
     * Callback class for handling the result of an IBAN registration request.
     * Processes the response and passes the result to the appropriate callback.
     */
    class IbanRegisterCallback(
        private val callback: ApiCallback<Boolean>
    ) : ApiCallback<EncryptedResponse> {

        override fun onSuccess(response: EncryptedResponse) {
            // Any success is reported as true, and the response body is never read.
            callback.onSuccess(true)
        }

        override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
            callback.onFailed(exception, *args)
        }

        override fun onStart() {
            callback.onStart()
        }
    }

    /**
     * Callback class for handling the result of an IBAN removal request.
     */
    class IbanRemoveCallback(
        private val callback: ApiCallback<Boolean>
    ) : ApiCallback<EncryptedResponse> {

        override fun onSuccess(response: EncryptedResponse) {
            // Any success is reported as true, and the response body is never read.
            callback.onSuccess(true)
        }

        override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
            callback.onFailed(exception, *args)
        }

        override fun onStart() {
            callback.onStart()
        }
    }

    /**
     * Callback class for handling the result of an IBAN list request.
     * Decrypts the response and passes the result to the appropriate callback.
     */
    class IbanListCallback(
        private val callback: ApiCallback<List<String>>,
        private val service: IbanService,
        private val keys: CryptoKeys
    ) : ApiCallback<EncryptedResponse> {

        override fun onSuccess(response: EncryptedResponse) {
            // decryptPayload is private to IbanService. This nested class can still call it
            // through the instance it was given.
            val responseJson = service.decryptPayload(response, keys)
            // The decrypted JSON is parsed as IbanList, and its ibans list is passed on as parsed.
            val parsed = Gson().fromJson(responseJson, IbanList::class.java)
            callback.onSuccess(parsed.ibans)
        }

        override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
            callback.onFailed(exception, *args)
        }

        override fun onStart() {
            callback.onStart()
        }
    }
}
