/*
 * Success state of a Resource, holding a result and not waiting by default.
 */
package app.cards

import com.gallaren.sekeh.model.ExceptionModel

data class Success<T>(
    override val wait: Boolean? = false,
    override val result: T?,
    val exception: ExceptionModel? = null
) : Resource<T>()
