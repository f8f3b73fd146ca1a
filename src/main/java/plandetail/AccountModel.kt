/*
 * Holds one insurance plan's details for a screen. The init block calls loadPlan, so the request
 * goes out as soon as the view model is created. Each callback stage posts a Loading, Success or
 * Failure resource to planData, which state exposes read-only. selectPlan publishes the chosen
 * plan separately on plan. Factory exists so that the plan id can reach the constructor.
 */
package plandetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback3.ApiCallback
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.insurance3.InsurancePlan
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel

/**
 * One insurance plan's details, loaded when the screen opens; choosing the plan hands it on
 * through plan.
 */
class AccountModel(planId: Long) : ViewModel() {
    val planData: MutableLiveData<Resource<InsurancePlan>> = MutableLiveData()
    val plan: MutableLiveData<InsurancePlan> = MutableLiveData()

    /** The load's progress and result, as the screen's dialog follows it. */
    val state: LiveData<Resource<InsurancePlan>>
        get() = planData

    init {
        loadPlan(planId)
    }

    /**
     * Can be called again to reload; every call posts a new run of states to the same planData.
     */
    fun loadPlan(planId: Long) {
        InsuranceRepository.loadPlanDetail(planId, object : ApiCallback<InsurancePlan> {
            override fun onStart() {
                planData.postValue(Loading())
            }

            override fun onSuccess(response: InsurancePlan) {
                planData.postValue(Success(result = response))
            }

            override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                planData.postValue(Failure(exception = exception))
            }
        })
    }

    fun selectPlan(selected: InsurancePlan?) {
        // A null selection posts nothing, so plan keeps its previous value.
        selected?.let { plan.postValue(it) }
    }

    class Factory(private val planId: Long) : ViewModelProvider.Factory {
        /**
         * Each AccountModel this factory creates gets the factory's plan id and starts its own
         * load.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountModel(planId) as T
    }
}
