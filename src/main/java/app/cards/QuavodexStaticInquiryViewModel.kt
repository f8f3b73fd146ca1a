/*
 * Runs a cheque inquiry and publishes its progress through resultLiveData as Loading, Success or
 * Failure. ChequeService is callback based, so each request is wrapped in a suspend function whose
 * callback class resumes the coroutine with the result or throws its ExceptionModel. onNextClicked
 * validates the input, then asks whether the card needs authorization. If it does, it posts a
 * Bundle to bundleLiveData and stops. If not, it fetches the cheque's static information.
 * onAuthorized fetches that information directly, with no checks. Factory builds the view model
 * from the card DAO and the menu.
 */
package app.cards

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callback3.ApiCallback
import app.charity.extras.RequestParams
import app.common.resource.SnackBarResource
import app.dao.CardDao
import app.validation.NonEmptyValidator
import app.validation.TrueValidator
import app.validation.ValidationException
import cardselect.ResultViewModel
import com.gallaren.sekeh.activities.quavodex.model.CardAuthorizationResponse
import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.application.GetMenusModel
import com.gallaren.sekeh.model.generals.CardModel
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.SekehUtils
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import quavodex.api.ChequeService

class QuavodexStaticInquiryViewModel(
    private val cardDao: CardDao,
    val menu: GetMenusModel.Menu?
) : ResultViewModel<ChequeInquiryResponse>() {

    /**
     * Suspends until ChequeStatusCallback resumes it: true means card authorization is required,
     * and a service failure is rethrown here as ExceptionModel.
     */
    private suspend fun checkChequeStatus(pan: String, amount: Long, token: String) =
        suspendCoroutine<Boolean> { continuation ->
            ChequeService
                .withToken(token)
                .inquireAuthorizationState(amount, pan, ChequeStatusCallback(continuation))
        }

    /**
     * Suspends until ChequeInfoCallback resumes it with the inquiry response, or rethrows the
     * service's ExceptionModel.
     */
    private suspend fun fetchChequeInfo(pan: String, chequeNumber: String, token: String) =
        suspendCoroutine<ChequeInquiryResponse> { continuation ->
            ChequeService
                .withToken(token)
                .inquireStaticInfo(
                    chequeNumber,
                    1,
                    1,
                    pan,
                    ChequeInfoCallback(continuation)
                )
        }

    fun onAuthorized(pan: String, chequeNumber: String, token: String) {
        // The request uses the stored card's PAN, or the PAN passed in when it is not saved.
        val card: CardModel? = cardDao.findByCode(pan)
        // Loading is posted before the coroutine starts, so the UI shows progress while the
        // request is queued.
        resultLiveData.postValue(Loading(true))
        viewModelScope.launch {
            try {
                val response = fetchChequeInfo(
                    card?.pan ?: pan, chequeNumber, token
                )
                resultLiveData.postValue(Success(result = response))
            } catch (e: ExceptionModel) {
                resultLiveData.postValue(Failure(exception = e))
            }
        }
    }

    fun onNextClicked(pan: String, amount: Long, chequeNumber: String, token: String) {
        // The card is looked up before validation because the last rule needs to know whether this
        // PAN is a saved card.
        val card = cardDao.findByCode(pan)
        try {
            // Validators run in order and the first one that fails throws, so only one message is
            // shown per attempt.
            NonEmptyValidator("شماره کارت را وارد کنید").validate(pan)
            NonEmptyValidator("شناسه ۱۶ رقمی چک صیادی را وارد کنید").validate(chequeNumber)
            TrueValidator("مبلغ وارد نشده است").requireTrue(amount > 0)
            NonEmptyValidator("کلید امنیتی یافت نشد. کارت جدیدی اضافه کنید").validate(token)
            TrueValidator("شماره کارت صحیح نیست").requireTrue(
                FormatUtils.isMaskedCardNumber(pan) ||
                        SekehUtils.isValidSixteenDigitCard(pan)
            )
            // A masked number passes only if it matches a saved card; for example, a masked PAN
            // with no stored card gives card == null, so the check is false and the input is
            // rejected.
            TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد").requireTrue(
                !FormatUtils.isMaskedCardNumber(pan) || card != null
            )
        } catch (e: ValidationException) {
            // A validation error is posted both as a Failure and as a warning snackbar, and the
            // method returns before Loading is shown.
            resultLiveData.postValue(Failure(exception = ExceptionModel.fromMessage(e.message)))
            result.postValue(SnackBarResource.warn(e.message))
            return
        }

        resultLiveData.postValue(Loading(true))

        viewModelScope.launch {
            try {

                val authenticationRequired =
                    checkChequeStatus(card?.pan ?: pan, amount, token)

                if (authenticationRequired) {
                    // Loading is cleared before the Bundle is posted. The Bundle carries the menu
                    // and the card, which is null for an unsaved card, and the cheque info is not
                    // fetched on this path.
                    resultLiveData.postValue(Loading(false))
                    bundleLiveData.postValue(
                        Bundle().apply {
                            putSerializable("menu", menu)
                            putSerializable(
                                RequestParams.ParamKey.CARD.name,
                                card
                            )
                        }
                    )
                    return@launch
                }

                val response = fetchChequeInfo(
                    card?.pan ?: pan, chequeNumber, token
                )
                resultLiveData.postValue(Success(result = response))
            } catch (e: ExceptionModel) {
                resultLiveData.postValue(Failure(exception = e))
            }
        }
    }

    class ChequeStatusCallback(
        private val continuation: Continuation<Boolean>
    ) : ApiCallback<CardAuthorizationResponse> {
        override fun onSuccess(response: CardAuthorizationResponse?) {
            // A null response is treated as requiring authorization.
            continuation.resume(response?.cardAuthorizationRequired ?: true)
        }

        override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
            continuation.resumeWithException(exception)
        }

        override fun onStart() {

        }
    }

    class ChequeInfoCallback(
        private val continuation: Continuation<ChequeInquiryResponse>
    ) : ApiCallback<ChequeInquiryResponse> {
        override fun onSuccess(response: ChequeInquiryResponse) {
            continuation.resume(response)
        }

        override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
            continuation.resumeWithException(exception)
        }

        override fun onStart() {

        }
    }

    class Factory(
        private val cardDao: CardDao,
        private val menu: GetMenusModel.Menu?
    ) : ViewModelProvider.Factory {

        /**
         * create ignores modelClass and always returns this view model, so the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            (QuavodexStaticInquiryViewModel(cardDao, menu) as T)
    }
}
