/*
 * Exposes InsuranceRepository's callback-based insurance list load as a suspend call that returns
 * the list of HeaderViewModel rows or throws the failure.
 */
package network.request

import app.callback3.ApiCallback
import app.insurance3.HeaderViewModel
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class InsuranceListRequest {
    /**
     * Suspends until the merchant insurance list arrives; a failure is thrown as the
     * ExceptionModel.
     */
    suspend fun execute(): List<HeaderViewModel> = suspendCoroutine { continuation ->
        InsuranceRepository.loadInsuranceList(object : ApiCallback<List<HeaderViewModel>> {
            override fun onSuccess(response: List<HeaderViewModel>) {
                continuation.resume(response)
            }

            override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                continuation.resumeWithException(exception)
            }

            // Nothing to do on start; the coroutine stays suspended until one of the other two
            // callbacks resumes it.
            override fun onStart() {
            }
        })
    }
}
