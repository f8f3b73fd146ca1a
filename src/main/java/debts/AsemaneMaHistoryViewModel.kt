/*
 * Holds the debt screen's state in LiveData that the screen observes through read-only getters. A
 * branch is picked first, then its score is fetched in a coroutine. Picking a debt reads both
 * back; when both are there, it posts a bundle for the payment screen. A missing branch or score
 * ends in a warning snack instead, and a missing score also starts the fetch again.
 */
package debts

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback3.ApiCallback
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.charity.extras.RequestParams
import app.common.resource.SnackBarResource
import app.insurance3.InsuranceDebt
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.merchant.Branch
import kotlinx.coroutines.launch
import network.request.ScoreRequest

/**
 * The insurance debts bought with a branch's score: the list, the branch they are paid for and
 * its score, and the payment request a chosen debt opens.
 */
class AsemaneMaHistoryViewModel : ViewModel() {
    private val snack = MutableLiveData<SnackBarResource>()
    private val debtList = MutableLiveData<Resource<List<InsuranceDebt>>>()
    private val selectedBranch = MutableLiveData<Branch>()
    private val score = MutableLiveData<Resource<Int>>()
    private val request = MutableLiveData<Bundle>()

    fun snackBarMessage(): LiveData<SnackBarResource> = snack
    fun debts(): LiveData<Resource<List<InsuranceDebt>>> = debtList
    fun branch(): LiveData<Branch> = selectedBranch
    fun branchUpdate(): LiveData<Resource<Int>> = score
    fun paymentRequest(): LiveData<Bundle> = request

    fun loadDebts() {
        InsuranceRepository.loadShoppingList(object : ApiCallback<List<InsuranceDebt>> {
            override fun onStart() {
                debtList.postValue(Loading())
            }

            override fun onSuccess(response: List<InsuranceDebt>) {
                debtList.postValue(Success(result = response))
            }

            override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                debtList.postValue(Failure(exception = exception))
            }
        })
    }

    fun setBranch(branch: Branch?) {
        selectedBranch.postValue(branch)
        // Clearing the score means a score fetched for an earlier branch is not reused, so
        // onDebtSelected does not pair a debt with another branch's points.
        score.postValue(null)
    }

    /** Fetches the branch's score; a null code fetches nothing. */
    fun submitBranch(branchCode: Number?) {
        branchCode ?: return
        viewModelScope.launch {
            score.postValue(Loading())
            try {
                // The request runs inside the coroutine. An ExceptionModel it throws becomes a
                // Failure; other exceptions are not caught here.
                score.postValue(Success(result = ScoreRequest(branchCode.toString()).execute()))
            } catch (e: ExceptionModel) {
                score.postValue(Failure(exception = e))
            }
        }
    }

    /** Opens the payment of a debt with the chosen branch and its score. */
    fun onDebtSelected(debt: InsuranceDebt) {
        val branch = selectedBranch.value
        if (branch == null) {
            snack.postValue(SnackBarResource.warn("ابتدا پذیرنده را انتخاب کنید"))
            return
        }
        // Only a Success carries points; Loading, Failure or the null posted by setBranch all
        // leave points null.
        val points = (score.value as? Success)?.result
        if (points == null) {
            snack.postValue(SnackBarResource.warn("امتیاز دریافت نشده است"))
            submitBranch(branch.branchCode)
            return
        }
        // The bundle is keyed by the names of the RequestParams keys, so the payment screen must
        // read it with the same names.
        request.postValue(Bundle().apply {
            putSerializable(RequestParams.ParamKey.DEBT.name, debt)
            putSerializable(RequestParams.ParamKey.BRANCH.name, branch)
            putInt(RequestParams.ParamKey.SCORE.name, points)
        })
    }
}
