/*
 * Publishes the insurance list as a Loading, Success or Failure resource, and turns a chosen
 * insurance into a request bundle once a branch and its score are known. It builds on
 * ScoreViewModel's branch, score and bundle live data. submitInsurance fetches a missing score and
 * then calls itself again, and finally posts the bundle for an observer.
 */
package app.insurance.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallaren.sekeh.model.ExceptionModel
import app.validation.TrueValidator
import app.validation.ValidationException
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import app.insurance3.HeaderViewModel
import app.common.resource.SnackBarResource
import app.charity.extras.RequestParams
import network.request.InsuranceListRequest
import kotlinx.coroutines.launch

class InsuranceListViewModel : ScoreViewModel() {
    val insuranceList: MutableLiveData<Resource<List<HeaderViewModel>>> = MutableLiveData()

    fun loadInsuranceList() {
        viewModelScope.launch {
            insuranceList.postValue(Loading())
            try {
                // Only ExceptionModel is caught; any other exception escapes the launched
                // coroutine and no Failure is posted.
                val list = InsuranceListRequest().execute()
                insuranceList.postValue(Success(result = list))
            } catch (e: ExceptionModel) {
                insuranceList.postValue(Failure(exception = e))
            }
        }
    }

    fun submitInsurance(insurance: HeaderViewModel) {
        // Both values are read synchronously, so they hold the last delivered value, not one still
        // pending from postValue.
        val branch = branchLiveData.value
        val score = scoreLiveData.value?.result

        try {
            TrueValidator("\u0627\u0628\u062a\u062f\u0627 \u067e\u0630\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f").requireTrue(branch != null)
        } catch (e: ValidationException) {
            // A missing branch stops submission with a warning snackbar that carries the
            // validator's message.
            result.postValue(SnackBarResource.warn(e.message))
            return
        }

        try {
            TrueValidator("\u0627\u0645\u062a\u06cc\u0627\u0632 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a").requireTrue(score != null)
        } catch (e: ValidationException) {

            //always branch is not null, because we checked it earlier
            fetchScore(branch!!.branchCode) {
                submitInsurance(insurance)
            }

            return
        }

        val paramBundle = Bundle().apply {
            putSerializable(RequestParams.ParamKey.BRANCH.name, branch)
            putSerializable(RequestParams.ParamKey.INSURANCE.name, insurance)
            putInt(RequestParams.ParamKey.SCORE.name, score ?: 0)
        }

        bundleLiveData.postValue(paramBundle)
    }
}
