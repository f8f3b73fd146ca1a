package app.cards

/**
 * State of a request's result as delivered through LiveData.
 */
sealed class Resource<T> {

    /**
     * May be null, as in a loading or failed state.
     */
    abstract val result: T?
    abstract val wait: Boolean?
}
