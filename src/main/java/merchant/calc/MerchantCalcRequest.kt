package merchant.calc

import app.callback3.ApiCallback
import com.gallaren.sekeh.model.ExceptionModel
import merchant.loan.InstallmentInfo
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The merchant loan calculation for an account's score and rank, with the chosen loan type
 * (fixed capital), rate (normal) and licence.
 */
class MerchantCalcRequest(
    private val accountScore: BigDecimal,
    private val rankId: BigDecimal,
    private val fixedCapital: Boolean,
    private val normalRate: Boolean,
    private val withLicense: Boolean
) {
    /** Suspends until the installments arrive; a failure is thrown as the ExceptionModel. */
    suspend fun execute(): InstallmentInfo = suspendCoroutine { continuation ->
        MerchantCalcRepository.INSTANCE.fetchMerchantResult(accountScore, rankId, fixedCapital, normalRate, withLicense,
            object : ApiCallback<InstallmentInfo> {
                override fun onSuccess(response: InstallmentInfo) {
                    continuation.resume(response)
                }

                override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                    continuation.resumeWithException(exception)
                }

                override fun onStart() {
                }
            })
    }
}
