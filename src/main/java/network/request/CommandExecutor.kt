/*
 * Suspends until InsuranceRepository.saveOrder reports back for the given PassengerInfo, returning
 * the SaveOrderResponse or throwing the failure's ExceptionModel.
 */
package network.request

import app.callback3.ApiCallback
import app.insurance3.PassengerInfo
import app.insurance3.SaveOrderResponse
import app.insurance4.InsuranceRepository
import com.gallaren.sekeh.model.ExceptionModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CommandExecutor(private val commandParams: PassengerInfo) {
    suspend fun awaitCommand() : SaveOrderResponse = suspendCoroutine { continuation ->

        InsuranceRepository.saveOrder(commandParams,
            object : ApiCallback<SaveOrderResponse> {
                override fun onSuccess(response: SaveOrderResponse) {
                    continuation.resume(response)
                }

                // suspendCoroutine allows one resume, so a second callback after success or
                // failure would throw IllegalStateException.
                override fun onFailed(exception: ExceptionModel, vararg args: Any?) {
                    continuation.resumeWithException(exception)
                }

                override fun onStart() {

                }
            })
    }
}
