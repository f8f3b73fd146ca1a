/*
 * Pairs an optional payload with a status and an optional exception; the companion factories build
 * each of the three states, and only error sets the exception.
 */
package app.common.resource

import com.gallaren.sekeh.model.ExceptionModel

data class Resource<T> constructor(val apiStatus: ResourceStatus, val data: T?, val exception: ExceptionModel?) {
    companion object {

        fun <E> success(data: E?): Resource<E> {
            return Resource(ResourceStatus.SUCCESS, data, null)
        }

        /**
         * The payload may be passed along with the exception, so an error state can still carry
         * data.
         */
        fun <E> error(exception: ExceptionModel, data: E?): Resource<E> {
            return Resource(ResourceStatus.ERROR, data, exception)
        }

        fun <E> loading(data: E?): Resource<E> {
            return Resource(ResourceStatus.LOADING, data, null)
        }


    }
}
