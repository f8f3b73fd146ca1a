/*
 * Wraps InsuranceRepository's callback-based city load for a single province in a suspend call:
 * each awaitCommand passes the provinceId fixed at construction and resumes with the cities or
 * throws the failure.
 */
package network.request

import app.callback3.ApiCallback
import app.insurance3.City
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetCitiesCommand(private val provinceId: Long) {
    /**
     * Suspends until the repository answers with the cities of the province; a failure is thrown
     * as the ExceptionModel.
     */
    suspend fun awaitCommand(): List<City> = suspendCoroutine { continuation ->

        InsuranceRepository.loadCities(provinceId,
            object : ApiCallback<List<City>> {
                override fun onSuccess(response: List<City>) {
                    continuation.resume(response)
                }

                override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                    continuation.resumeWithException(exception)
                }

                // Nothing to show on start; the suspended caller waits for onSuccess or onFailed,
                // and the continuation can be resumed only once.
                override fun onStart() {

                }
            })
    }
}
