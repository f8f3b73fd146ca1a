/*
 * Reads a branch's score from LormeBexService as a suspend call, building a new service for the
 * branch code on each execute.
 */
package network.request

import app.callback3.ApiCallback
import com.gallaren.sekeh.activities.merchant.score.LormeBexData
import com.gallaren.sekeh.activities.merchant.score.LormeBexService
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ScoreRequest(private val branchCode: String) {
    /**
     * Suspends until the branch's loyalty score arrives; a failure is thrown as the
     * ExceptionModel.
     */
    suspend fun execute(): Int = suspendCoroutine { continuation ->
        LormeBexService(branchCode).fetchScoreV2(object : ApiCallback<LormeBexData> {
            override fun onSuccess(response: LormeBexData) {
                // A null lormeBex is returned as 0, so the caller cannot tell a missing score from
                // a score of zero.
                continuation.resume(response.lormeBex ?: 0)
            }

            override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                continuation.resumeWithException(exception)
            }

            override fun onStart() {
            }
        })
    }
}
