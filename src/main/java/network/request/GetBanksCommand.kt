/*
 * Turns InsuranceRepository's callback-based bank load into a suspend call: awaitCommand suspends
 * its coroutine and resumes it from the callback with the bank list, or with the failure thrown.
 */
package network.request

import app.callback3.ApiCallback
import app.insurance3.Bank
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetBanksCommand {
    /**
     * Suspends until the repository answers with the banks; a failure is thrown as the
     * ExceptionModel.
     */
    suspend fun awaitCommand(): List<Bank> = suspendCoroutine { continuation ->

        InsuranceRepository.loadBanks(
            object : ApiCallback<List<Bank>> {
                override fun onSuccess(response: List<Bank>) {
                    continuation.resume(response)
                }

                override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                    continuation.resumeWithException(exception)
                }

                // Left empty, since the caller simply stays suspended until onSuccess or onFailed
                // runs.
                override fun onStart() {

                }
            })
    }
}
