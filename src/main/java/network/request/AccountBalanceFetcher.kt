/*
 * Turns the callback-based purchase detail load for one request id into a suspend call. The
 * coroutine resumes with the response on success or throws the ExceptionModel on failure; onStart
 * is ignored, and the coroutine stays suspended until the repository calls back once.
 */
package network.request

import app.callback3.ApiCallback
import app.insurance3.PurchaseDetailResponse
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AccountBalanceFetcher(private val requestId: Long) {

    suspend fun awaitResponse() : PurchaseDetailResponse = suspendCoroutine { continuation ->

        InsuranceRepository.loadPurchaseDetail(requestId,
            object : ApiCallback<PurchaseDetailResponse> {
                override fun onSuccess(response: PurchaseDetailResponse) {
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
