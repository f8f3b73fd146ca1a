/*
 * Turns the callback-based account inquiry into a suspend call. fetch suspends and hands
 * MerchantCalcRepository a ResponseCallback that wraps the continuation. That callback then
 * resumes fetch with the response or rethrows the ExceptionModel.
 */
package balance

import app.callback3.ApiCallback
import com.gallaren.sekeh.model.ExceptionModel
import merchant.calc.MerchantCalcRepository
import merchant.loan.AccountScoreResponse
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BalanceRequest constructor(private val account: BigDecimal) {

    suspend fun fetch(): AccountScoreResponse {
        // suspendCoroutine allows only one resume. The repository must call onSuccess or onFailed
        // at most once, since a second resume throws IllegalStateException.
        return suspendCoroutine {
            MerchantCalcRepository.INSTANCE.inquireByAccount(
                account,
                ResponseCallback(it)
            )
        }
    }

    private class ResponseCallback constructor(private val cont: Continuation<AccountScoreResponse>) : ApiCallback<AccountScoreResponse> {
        override fun onStart() {

        }

        override fun onSuccess(response: AccountScoreResponse) {
            cont.resume(response)
        }

        override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
            // The failure is thrown out of fetch, so callers need a try/catch. The extra args are
            // ignored.
            cont.resumeWithException(exception)
        }

    }

}
