/*
 * Resource state for an error: it needs an exception, and wait defaults to false.
 */
package app.cards

import com.gallaren.sekeh.model.ExceptionModel

data class Failure<T>(
        override val wait: Boolean? = false,
        override val result: T? = null,
        val exception: ExceptionModel
) : Resource<T>()
