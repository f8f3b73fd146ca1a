/*
 * Loads a purchase detail and submits a payment, reporting each through LiveData as Resource
 * states. getDetail and pay each launch a coroutine in viewModelScope, so the work is cancelled
 * when the view model is cleared. Each posts Loading first, then Success with the response or
 * Failure with the caught ExceptionModel. The nested factory builds it with its debt and branch.
 */
package app.loan.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.insurance3.Installment
import app.insurance3.InsuranceDebt
import app.insurance3.PurchaseDetailResponse
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.merchant.Branch
import kotlinx.coroutines.launch
import network.request.AccountBalanceFetcher
import network.request.PayRequest
import viewmodel.RequestViewModel

class LoanPaymentViewModel(
    val debt: InsuranceDebt,
    val branch: Branch
) : RequestViewModel() {

    /**
     * Goes through Loading and then Success or Failure on each getDetail call. postValue can merge
     * quick updates, so an observer may see only the final state.
     */
    val detailState = MutableLiveData<Resource<PurchaseDetailResponse>>()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Follows the same sequence as detailState, but driven by pay.
     */
    val paymentState = MutableLiveData<Resource<Installment>>()

    fun getDetail(idEntity: Long) {
        viewModelScope.launch {
            detailState.postValue(Loading())
            try {
                val fetcher = AccountBalanceFetcher(idEntity)
                val result = fetcher.awaitResponse()
                detailState.postValue(Success(result = result))
            } catch (me: ExceptionModel) {
                detailState.postValue(Failure(exception = me))
            }
        }
    }

    /**
     * Overlapping calls each launch their own coroutine, so paymentState ends with whichever call
     * finishes last.
     */
    fun pay(id: Long, insuranceType: String, branchCode: Number) {
        viewModelScope.launch {
            paymentState.postValue(Loading())
            try {
                val requester = PayRequest(id, insuranceType, branchCode)
                val result = requester.send()
                paymentState.postValue(Success(result = result))
            } catch (me: ExceptionModel) {
                paymentState.postValue(Failure(exception = me))
            }
        }
    }

    fun showLoading() {
        loadingState.postValue(true)
    }

    class ViewModelFactory(
        private val debt: InsuranceDebt,
        private val branch: Branch
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns a LoanPaymentViewModel, so the cast holds only
         * when this class is requested.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoanPaymentViewModel(debt, branch) as T
        }
    }
}
