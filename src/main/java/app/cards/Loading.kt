/*
 * Resource state for pending work: wait defaults to true, and result and exception default to
 * null.
 */
package app.cards

import com.gallaren.sekeh.model.ExceptionModel

data class Loading<T>(
        override val wait: Boolean? = true,
        override val result: T? = null,
        val exception: ExceptionModel? = null
) : Resource<T>()
