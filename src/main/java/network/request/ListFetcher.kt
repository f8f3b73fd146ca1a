/*
 * Exposes the shopping list load as a suspend call yielding the InsuranceDebt list or throwing the
 * reported ExceptionModel.
 */
package network.request

import app.callback3.ApiCallback
import app.insurance3.InsuranceDebt
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ListFetcher {

    suspend fun awaitList() : List<InsuranceDebt> = suspendCoroutine { continuation ->

        InsuranceRepository.loadShoppingList(object :
            ApiCallback<List<InsuranceDebt>> {
            override fun onSuccess(response: List<InsuranceDebt>) {
                continuation.resume(response)
            }

            override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                continuation.resumeWithException(exception)
            }

            // Start notifications carry no result, so the coroutine stays suspended until success
            // or failure arrives.
            override fun onStart() {

            }
        })
    }
}
