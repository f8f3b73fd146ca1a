/*
 * Wraps InsuranceRepository's callback-based province load in a suspend call: awaitCommand
 * suspends until the callback answers, then returns the provinces or throws the failure.
 */
package network.request

import app.callback3.ApiCallback
import app.insurance3.Province2
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetProvincesCommand {
    /**
     * Suspends until the repository answers with the provinces; a failure is thrown as the
     * ExceptionModel.
     */
    suspend fun awaitCommand(): List<Province2> = suspendCoroutine { continuation ->

        InsuranceRepository.loadProvinces(
            object : ApiCallback<List<Province2>> {
                override fun onSuccess(response: List<Province2>) {
                    continuation.resume(response)
                }

                override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                    continuation.resumeWithException(exception)
                }

                // Left empty; the caller stays suspended until a success or a failure resumes it.
                override fun onStart() {

                }
            })
    }
}
