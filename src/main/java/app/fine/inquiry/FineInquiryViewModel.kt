/*
 * Validates the plate, national code and mobile number of a fine inquiry and, when every check
 * passes, builds a payment receipt for the user and posts it as a PaymentReady state. If a check
 * fails, a warning snackbar goes to result instead. Separately, liveInquiry holds the recent
 * inquiries loaded through InquiryFetcher and getRecentInquiry refreshes them, while Factory
 * passes the user id to the constructor.
 */
package app.fine.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cards.Loading
import app.cards.Resource
import app.common.resource.SnackBarResource
import app.receipt.CarFineBillParams
import app.receipt.CarFineBillReceipt
import app.receipt.CurrencyPair
import app.receipt.CurrencyRate
import app.validation.NonEmptyRegexValidator
import app.validation.NonEmptyValidator
import app.validation.TrueValidator
import app.validation.ValidationException
import com.gallaren.sekeh.utils.SekehUtils
import kotlinx.coroutines.launch
import viewmodel.RequestViewModel

class FineInquiryViewModel(private val userId: Long) : RequestViewModel() {

    sealed class UiState {
        class InquiryResult protected constructor() : UiState() {
            var message: String? = null
                private set
            var receipt: CurrencyRate? = null
                private set
            var paymentModel: CarFineBillReceipt? = null
                private set
        }

        class PaymentReady(val paymentModel: CarFineBillReceipt) : UiState()
    }

    private val stateLiveData = MutableLiveData<UiState>()

    /**
     * Returns the same mutable object as the private field, so observers see every PaymentReady
     * that submitInquiry posts.
     */
    val state: MutableLiveData<UiState>
        get() = stateLiveData

    /**
     * The first access starts a fetch that posts Loading and then the fetched result;
     * getRecentInquiry repeats the same two posts on demand.
     */
    val liveInquiry: MutableLiveData<Resource<List<Pair<String, CurrencyPair>>>> by lazy {
        MutableLiveData<Resource<List<Pair<String, CurrencyPair>>>>().also {
            viewModelScope.launch {
                it.postValue(Loading())
                val inquiries = InquiryFetcher().fetchInquiries()
                it.postValue(inquiries)
            }
        }
    }


    fun getRecentInquiry() {
        viewModelScope.launch {
            liveInquiry.postValue(Loading())
            val inquiries = InquiryFetcher().fetchInquiries()
            liveInquiry.postValue(inquiries)
        }
    }


    fun submitInquiry(
        plaque: String,
        nationalId: String,
        mobile: String
    ) {
        // The checks run in order and the first failure throws, so an empty national code reports
        // the empty-value message before the format check runs.
        try {
            NonEmptyValidator("پلاک نمی تواند خالی باشد.")
                .validate(plaque)
            NonEmptyValidator("کد ملی وارد نشده و یا نا معتبر می باشد.")
                .validate(nationalId)
            TrueValidator("فرمت کد ملی صحیح نمی باشد").requireTrue(
                SekehUtils.isValidNationalCode(nationalId)
            )
            NonEmptyValidator("شماره موبایل وارد نشده است.")
                .validate(mobile)
            // The pattern accepts one of four prefixes followed by nine digits; for example,
            // 09123456789 is the prefix 09 plus 123456789.
            NonEmptyRegexValidator("شماره موبایل صحیح نمی باشد").setPattern(
                "(\\+989|989|09|00989)[0-9]{9}"
            )
                .validate(mobile)
        } catch (e: ValidationException) {
            result.postValue(SnackBarResource.warn(e.message))
            return
        }

        // The receipt params take mobile before nationalId, which differs from this method's
        // argument order.
        val params = CarFineBillParams(plaque, mobile, nationalId, userId)
        val receipt = CarFineBillReceipt(params)
        stateLiveData.postValue(UiState.PaymentReady(receipt))
    }

    class Factory(private val userId: Long) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns this view model for every requested class, and the cast is unchecked.
            return FineInquiryViewModel(userId) as T
        }
    }
}
