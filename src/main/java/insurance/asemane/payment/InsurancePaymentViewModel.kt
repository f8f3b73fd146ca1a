package insurance.asemane.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback3.ApiCallback
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.insurance3.Installment
import app.insurance3.InsurancePlan
import app.insurance3.PassengerInfo
import app.insurance3.SaveOrderResponse
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.merchant.Branch

/**
 * Pays a saved insurance order with the branch's score. The order, its plan, the insured person
 * and the branch are shown on the payment screen; the payment's progress goes to paymentResult,
 * whose wait flag tells the screen to show or hide its dialog.
 */
class InsurancePaymentViewModel(
    val passengerInfo: PassengerInfo,
    val saveOrderResponse: SaveOrderResponse,
    val plan: InsurancePlan,
    val branch: Branch
) : ViewModel() {
    val paymentResult: MutableLiveData<Resource<Installment>> = MutableLiveData()

    fun pay(orderId: Long, insuranceType: String?, branchCode: Number?) {
        if (insuranceType == null || branchCode == null) return
        InsuranceRepository.payBill(orderId, insuranceType, branchCode, object : ApiCallback<Installment> {
            override fun onStart() {
                paymentResult.postValue(Loading(wait = true))
            }

            override fun onSuccess(response: Installment) {
                paymentResult.postValue(Success(wait = false, result = response))
            }

            override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                paymentResult.postValue(Failure(wait = false, exception = exception))
            }
        })
    }

    class Factory(
        private val passengerInfo: PassengerInfo,
        private val saveOrderResponse: SaveOrderResponse,
        private val plan: InsurancePlan,
        private val branch: Branch
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            InsurancePaymentViewModel(passengerInfo, saveOrderResponse, plan, branch) as T
    }
}
