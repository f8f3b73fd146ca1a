/*
 * Holds the selected branch, the score for a branch as a Loading, Success or Failure resource, and
 * a bundle for subclasses to post. fetchScore loads the score and can run a callback afterwards.
 */
package app.insurance.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.merchant.Branch
import app.cards.Failure
import app.cards.Loading
import app.cards.Resource
import app.cards.Success
import viewmodel.RequestViewModel
import network.request.ScoreRequest
import kotlinx.coroutines.launch

open class ScoreViewModel : RequestViewModel() {

    val scoreLiveData: MutableLiveData<Resource<Int>> = MutableLiveData()
    val bundleLiveData = MutableLiveData<Bundle>()
    val branchLiveData: MutableLiveData<Branch> = MutableLiveData()

    fun fetchScore(branchCode: Number?, onSuccess: (() -> Unit)? = null) {
        // A null branch code launches nothing, so neither the score nor the callback changes.
        branchCode?.let {
            viewModelScope.launch {
                scoreLiveData.value = Loading()
                try {
                    val score = ScoreRequest(branchCode.toString()).execute()
                    scoreLiveData.value = Success(result = score)
                    // The callback runs after Success is set synchronously, so scoreLiveData.value
                    // already holds the new score when it reads it.
                    onSuccess?.invoke()
                } catch (e: ExceptionModel) {
                    scoreLiveData.postValue(Failure(exception = e))
                }
            }
        }
    }

    fun setBranch(branch: Branch?) {
        branchLiveData.postValue(branch)
    }
}
