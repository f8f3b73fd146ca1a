/*
 * Runs suspend blocks in the calling thread without a dispatcher, so each block executes up to its
 * first suspension before these functions return. The first two resume a given completion
 * themselves when the block finishes or throws synchronously. The third completes a scope
 * coroutine and returns its final value, or COROUTINE_SUSPENDED when the caller must wait.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Runs the block in the caller's thread without dispatching; the completion is resumed
// directly when the block finishes (or fails) before its first suspension.
internal fun <T> startCoroutine(block: suspend () -> T, completion: Continuation<T>) {
    // The probe may hand back a wrapper around completion for debug tooling, so every later resume
    // goes through actualCompletion.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The context's thread-local elements are set only for the synchronous part of the block
        // and undone in finally even on a throw; oldValue is what restoreThreadContext needs to
        // put them back.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so resuming here as well would
    // complete it twice.
    if (value === COROUTINE_SUSPENDED) {
        return
    }
    @Suppress("UNCHECKED_CAST")
    actualCompletion.resumeWith(Result.success(value as T))
}

/**
 * Same steps as startCoroutine, except that the block runs with receiver as its this.
 */
internal fun <T, R> startCoroutineWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value === COROUTINE_SUSPENDED) {
        return
    }
    @Suppress("UNCHECKED_CAST")
    actualCompletion.resumeWith(Result.success(value as T))
}

// Returns the block's result directly, or COROUTINE_SUSPENDED when the scope still has to wait.
internal fun <T, R> startUndispatchedOrReturn(
    scope: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        // A throw before the first suspension becomes an exceptional state, so the scope completes
        // through the same path as a normal result.
        CompletedExceptionally(e)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = scope.makeCompletingOnce(result)
        // COMPLETING_WAITING_CHILDREN means child coroutines are still running, so the scope
        // finishes later and the caller gets COROUTINE_SUSPENDED.
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) {
                throw state.cause
            }
            return state.unboxState()
        }
    }
    return COROUTINE_SUSPENDED
}
