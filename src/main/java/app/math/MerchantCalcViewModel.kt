/*
 * Holds the inputs of a merchant loan installment calculation and runs the calculation in a
 * coroutine. The screen fills the three selection LiveData fields. calcMerchant checks that
 * permit, type and rate are chosen and that amount and balance were passed to the constructor,
 * then posts Loading and then Success or Failure to calcResult. updateCanSubmit derives canSubmit
 * from balance and the current selections, and the nested factory passes the constructor values
 * through when the view model is built.
 */
package app.math

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.common.resource.SnackBarResource
import app.validation.TrueValidator
import app.validation.ValidationException
import com.gallaren.sekeh.model.ExceptionModel
import merchant.calc.MerchantCalcRequest
import merchant.loan.InstallmentInfo
import java.math.BigDecimal
import kotlinx.coroutines.launch
import viewmodel.RequestViewModel

class MerchantCalcViewModel(
    val amount: BigDecimal?,
    val balance: BigDecimal?,
    val merchantCode: String?
) : RequestViewModel() {

    val label = "نمونه"
    /**
     * Stays empty until the screen sets a value; while typeSelected, rateSelected or
     * permitSelected is still null, calcMerchant stops with a validation message instead of
     * sending a request.
     */
    val typeSelected: MutableLiveData<Boolean> = MutableLiveData()
    val rateSelected: MutableLiveData<Boolean> = MutableLiveData()
    val permitSelected: MutableLiveData<Boolean> = MutableLiveData()
    val canSubmit: MutableLiveData<Boolean> = MutableLiveData()

    private val _result: MutableLiveData<Resource<InstallmentInfo>> = MutableLiveData()
    /**
     * Returns the same object as _result, so a post through either name reaches the same
     * observers.
     */
    val calcResult: MutableLiveData<Resource<InstallmentInfo>> get() = _result

    fun calcMerchant() {
        val permit = permitSelected.value
        val type = typeSelected.value
        val rate = rateSelected.value

        // A failed check posts a snack-bar resource to the inherited result LiveData and returns
        // before any coroutine starts, so calcResult keeps whatever it held before.
        try {
            TrueValidator("وضعیت مجوز را انتخاب کنید").requireTrue(permit != null)
            TrueValidator("نوع تسهیلات را انتخاب کنید").requireTrue(type != null)
            TrueValidator("نرخ سود تسهیلات را انتخاب کنید").requireTrue(rate != null)
            TrueValidator("مبلغ یا مانده نامشخص است").requireTrue(amount != null && balance != null)
        } catch (exception: ValidationException) {
            result.postValue(SnackBarResource.fromMessage(exception.message))
            return
        }

        viewModelScope.launch {
            // Loading is posted before the request runs, so observers can show progress until
            // Success or Failure replaces it.
            calcResult.postValue(Loading())
            try {
                // The non-null assertions rely on the validators above, which let execution reach
                // this point only when permit, type, rate, amount and balance were all non-null.
                val data = MerchantCalcRequest(
                    amount!!,
                    balance!!,
                    type!!,
                    rate ?: false,
                    permit!!
                ).execute()
                calcResult.postValue(Success(result = data))
            } catch (exception: ExceptionModel) {
                calcResult.postValue(Failure(exception = exception))
            }
        }
    }

    /**
     * Reads balance, typeSelected and permitSelected but not rateSelected or amount. A null
     * balance, typeSelected true or unset, or permitSelected false or unset posts false. True
     * needs both BigDecimalComparator checks of balance against 3 and 0 to pass.
     */
    fun updateCanSubmit() {
        if (balance != null
            && BigDecimalComparator.isLessThan(balance, 3.toLong())
            && BigDecimalComparator.isGreaterThan(balance, 0.toLong())
            && typeSelected.value == false
            && permitSelected.value == true)
            canSubmit.postValue(true)
        else
            canSubmit.postValue(false)
    }

    class MerchantCalcViewModelFactory(
        private val amount: BigDecimal?,
        private val balance: BigDecimal?,
        private val merchantCode: String?
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not consulted: each call builds a new MerchantCalcViewModel from the three
         * stored values and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MerchantCalcViewModel(
                amount = amount,
                balance = balance,
                merchantCode = merchantCode
            ) as T
        }
    }

}
