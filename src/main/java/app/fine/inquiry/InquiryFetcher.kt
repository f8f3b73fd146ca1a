/*
 * Turns the repository's callback-based inquiry load into a suspending call that always returns
 * Success.
 */
package app.fine.inquiry

import app.cards.Resource
import app.cards.Success
import app.receipt.CurrencyPair
import payment.carfine.CarFineRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InquiryFetcher {

    // Wraps the repository's callback in a suspending call
    suspend fun fetchInquiries(): Resource<List<Pair<String, CurrencyPair>>> =
        suspendCoroutine { continuation ->
            CarFineRepository.loadInquiries {
                // A continuation can be resumed only once, so a second callback from the
                // repository would throw.
                continuation.resume(Success(result = it))
            }
        }
}
