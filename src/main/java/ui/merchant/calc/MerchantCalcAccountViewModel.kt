/*
 * Validates an account number, then runs an account inquiry in viewModelScope and publishes its
 * progress through inquiryResult, while terminalLiveData holds the selected terminal for the
 * screen.
 */
package ui.merchant.calc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.validation.NonEmptyValidator
import app.validation.TrueValidator
import app.validation.ValidationException
import app.common.resource.SnackBarResource
import balance.BalanceRequest
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.merchant.Terminal
import com.gallaren.sekeh.utils.FormatUtils
import kotlinx.coroutines.launch
import merchant.loan.AccountScoreResponse
import java.math.BigDecimal
import viewmodel.RequestViewModel

class MerchantCalcAccountViewModel : RequestViewModel() {
    val terminalLiveData = MutableLiveData<Terminal>()
    val inquiryResult = MutableLiveData<Resource<AccountScoreResponse>>()

    /**
     * Invalid input goes to the inherited result as a snackbar error and returns before any
     * Loading state is posted.
     */
    fun inquireAccount(accountNumber: String){
        try {
            NonEmptyValidator("شماره حساب را انتخاب کنید").validate(accountNumber)
            TrueValidator("شماره حساب اشتباه است").requireTrue(FormatUtils.isDigitsOnly(accountNumber))
        } catch (ex: ValidationException) {
            result.postValue(SnackBarResource.error(ex.message))
            return
        }

        viewModelScope.launch {
            inquiryResult.postValue(Loading())
            try {
                // This local result shadows the inherited result LiveData; only ExceptionModel
                // becomes Failure, and other exceptions escape the coroutine.
                val result = BalanceRequest(BigDecimal(accountNumber)).fetch()
                inquiryResult.postValue(Success(result = result))
            } catch (exception: ExceptionModel) {
                inquiryResult.postValue(Failure(exception = exception))
            }
        }
    }

    /**
     * postValue allows calls from any thread, but only the last of several quick posts may reach
     * observers.
     */
    fun setTerminal(terminal: Terminal){
        terminalLiveData.postValue(terminal)
    }
}
