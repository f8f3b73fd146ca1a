/*
 * Sends one installment payment through InsuranceRepository as a suspend call. The policy id,
 * insurance type and branch code fixed at construction are passed to payInstallment on each send,
 * and the coroutine resumes with the returned Installment or throws the ExceptionModel.
 */
package network.request

import app.callback3.ApiCallback
import app.insurance3.Installment
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PayRequest(
    private val policyId: Long,
    private val insuranceType: String,
    private val branchCode: Number
) {
    /**
     * Pays the policy's installment with the branch's score and suspends until the answer; a
     * failure is thrown as the ExceptionModel.
     */
    suspend fun send(): Installment = suspendCoroutine { continuation ->
        InsuranceRepository.payInstallment(policyId, insuranceType, branchCode,
            object : ApiCallback<Installment> {
                override fun onSuccess(response: Installment) {
                    continuation.resume(response)
                }

                override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                    continuation.resumeWithException(exception)
                }

                // Left empty, so no progress is shown from here.
                override fun onStart() {
                }
            })
    }
}
