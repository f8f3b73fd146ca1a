/*
 * Loads the plans of one insurance type and publishes them on plans as Loading, then Success or
 * Failure. A null type never reaches the repository: a warning goes to message, and plans keeps
 * its current value.
 */
package planlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback3.ApiCallback
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.common.resource.SnackBarResource
import app.insurance3.InsurancePlan
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel

/**
 * The plans of one insurance, loaded from the merchant insurance service.
 */
class InsuranceListViewModel : ViewModel() {
    val message: MutableLiveData<SnackBarResource> = MutableLiveData()
    val plans: MutableLiveData<Resource<List<InsurancePlan>>> = MutableLiveData()

    fun loadPlans(insuranceType: String?) {
        if (insuranceType == null) {
            message.postValue(SnackBarResource.warn("بیمه انتخاب نشده است"))
            return
        }
        // Every stage uses postValue, so it can be called from any thread. A value posted right
        // after another may replace it before observers see the first.
        InsuranceRepository.loadPlans(insuranceType, object : ApiCallback<List<InsurancePlan>> {
            override fun onStart() {
                plans.postValue(Loading())
            }

            override fun onSuccess(response: List<InsurancePlan>) {
                plans.postValue(Success(result = response))
            }

            override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                plans.postValue(Failure(exception = exception))
            }
        })
    }
}
