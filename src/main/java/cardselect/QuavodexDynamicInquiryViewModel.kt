/*
 * Runs a cheque inquiry screen. onNextClicked validates the card, cheque identifier, amount and
 * key, then asks the cheque service whether the card still needs authorization. If it does, a
 * Bundle with the menu and saved card is posted for the authorization step. Otherwise, and later
 * through onAuthorized, the cheque's dynamic data is fetched and its amount is checked against the
 * entered one. The service's callback calls are wrapped in suspendCoroutine, and progress goes out
 * on resultLiveData as Loading, Success or Failure, with warnings on result.
 */
package cardselect

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callback3.ApiCallback
import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import app.charity.extras.RequestParams
import app.common.resource.SnackBarResource
import app.dao.CardDao
import app.validation.NonEmptyValidator
import app.validation.TrueValidator
import app.validation.ValidationException
import com.gallaren.sekeh.activities.quavodex.model.CardAuthorizationResponse
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData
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

/**
 * menu is public and goes unchanged into the authorization Bundle.
 */
class QuavodexDynamicInquiryViewModel(
    private val cardDao: CardDao,
    val menu: GetMenusModel.Menu?
) : ResultViewModel<ChequeDynamicData>() {

    fun onAuthorized(pan: String, chequeNumber: String, publicKey: String, amount: Long) {
        // Resolves the card the user picked, whose PAN may be masked, to its stored record so
        // requests use cardModel.pan; a card that is not saved keeps the typed value.
        val cardModel: CardModel? = cardDao.findByCode(pan)
        // Loading is posted before launch, so the UI shows progress before the network call
        // starts.
        resultLiveData.postValue(Loading(true))
        viewModelScope.launch {
            try {
                // Suspends until ResponseCallback resumes. A service failure comes back here as a
                // thrown ExceptionModel and is handled by the catch below.
                val response = requestChequeInquiry(cardModel?.pan ?: pan, chequeNumber, publicKey)
                // The amount the service reports must equal the entered amount; a mismatch
                // posts a warning, clears loading and never posts Success.
                if (response.amount.toLong() != amount) {
                    val message = "مبلغ چک با مبلغ وارد شده مغایرت دارد، لطفا پس ازبررسی و اصلاح مبلغ مجددا تلاش نمایید"
                    result.postValue(SnackBarResource.warn(message))
                    resultLiveData.postValue(Loading(false))
                } else
                    resultLiveData.postValue(Success(result = response))
            } catch (ext: ExceptionModel) {
                resultLiveData.postValue(Failure(exception = ext))
            }
        }
    }


    fun onNextClicked(pan: String, amount: Long, chequeNumber: String, publicKey: String) {
        // The lookup runs before validation so the last check can reject a masked number that
        // matches no saved card.
        val cardModel = cardDao.findByCode(pan)

        // The validators run in order and the first one that fails throws. For example, an empty
        // pan shows the card-number message even if the cheque number is also empty.
        try {
            NonEmptyValidator("شماره کارت را وارد کنید").validate(pan)
            NonEmptyValidator("شناسه ۱۶ رقمی چک صیادی را وارد کنید").validate(chequeNumber)
            TrueValidator("مبلغ وارد نشده است").requireTrue(amount > 0L)
            NonEmptyValidator("کلید امنیتی یافت نشد. کارت جدیدی اضافه کنید").validate(publicKey)
            // Accepts either a masked number from a saved card or a full sixteen-digit number.
            TrueValidator("شماره کارت صحیح نیست").requireTrue(FormatUtils.isMaskedCardNumber(pan) || SekehUtils.isValidSixteenDigitCard(pan))
            TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد").requireTrue(!(FormatUtils.isMaskedCardNumber(pan) && (cardModel == null)))
        } catch (ve: ValidationException) {
            // The same message is posted both as a Failure and as a snackbar warning, and the
            // return skips every network call.
            resultLiveData.postValue(Failure(exception = ExceptionModel.fromMessage(ve.message)))
            result.postValue(SnackBarResource.warn(ve.message))
            return
        }

        resultLiveData.postValue(Loading(true))
        viewModelScope.launch {
            try {
                // True means the card needs authorization, which includes the case where the
                // service returns no body.
                val stateAuthorized = requestAmountVerification(cardModel?.pan ?: pan, amount, publicKey)
                if (stateAuthorized) {
                    // The card still has to be authorized before the cheque can be inquired
                    resultLiveData.postValue(Loading(false))
                    bundleLiveData.postValue(Bundle().apply {
                        putSerializable("menu", menu)
                        // cardModel is null here when the user typed a full number that is not
                        // saved.
                        putSerializable(RequestParams.ParamKey.CARD.name, cardModel)
                    })
                } else {
                    val response = requestChequeInquiry(cardModel?.pan ?: pan, chequeNumber, publicKey)
                    // For example, an entered 250000 with a reported 250000 posts Success. A
                    // reported 200000 shows the warning and clears loading, with no Failure
                    // posted.
                    if (response.amount.toLong() != amount) {
                        val message = "مبلغ چک با مبلغ وارد شده مغایرت دارد، لطفا پس ازبررسی و اصلاح مبلغ، مجددا تلاش نمایید"
                        result.postValue(SnackBarResource.warn(message))
                        resultLiveData.postValue(Loading(false))
                    } else
                        resultLiveData.postValue(Success(result = response))
                }
            } catch (ext: ExceptionModel) {
                resultLiveData.postValue(Failure(exception = ext))
            }
        }
    }


    /**
     * Holds the DAO and the menu so a ViewModelProvider can build the view model with them.
     */
    class Factory(
        private val cardDao: CardDao,
        private val menu: GetMenusModel.Menu?
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored; this factory always builds QuavodexDynamicInquiryViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return QuavodexDynamicInquiryViewModel(cardDao, menu) as T
        }

    }

    @Throws(Exception::class)
    private suspend fun requestAmountVerification(pan: String, amount: Long, publicKey: String) =
        suspendCoroutine<Boolean> { c ->
            ChequeService.withToken(publicKey).inquireAuthorizationState(amount, pan, BoolCallback(c))
        }

    private suspend fun requestChequeInquiry(pan: String, chequeNumber: String, publicKey: String) =
        suspendCoroutine<ChequeDynamicData> { c ->
            ChequeService.withToken(publicKey).inquireDynamicInfo(chequeNumber, pan, ResponseCallback(c))
        }

    // Resumes with whether the card needs authorization; a missing response counts as required
    internal class BoolCallback(private val continuation: Continuation<Boolean>) : ApiCallback<CardAuthorizationResponse> {
        override fun onSuccess(t: CardAuthorizationResponse?) {
            // A null response defaults to true, which sends the flow to authorization instead of
            // the inquiry.
            continuation.resume(t?.cardAuthorizationRequired ?: true)
        }

        override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
            continuation.resumeWithException(exception)
        }

        override fun onStart() {

        }

    }


    /**
     * Connects inquireDynamicInfo to requestChequeInquiry. Unlike BoolCallback, it passes its
     * non-null success value through unchanged.
     */
    internal class ResponseCallback(private val continuation: Continuation<ChequeDynamicData>) : ApiCallback<ChequeDynamicData> {
        override fun onSuccess(response: ChequeDynamicData) {
            continuation.resume(response)
        }

        override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
            // resumeWithException rethrows at the suspension point, where both public methods
            // catch it as ExceptionModel and post Failure.
            continuation.resumeWithException(exception)
        }

        override fun onStart() {

        }

    }

}
