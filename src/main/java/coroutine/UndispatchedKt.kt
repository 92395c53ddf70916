/*
 * Runs suspend blocks at once on the calling thread instead of through a dispatcher.
 * startCoroutineUndispatched hands the block's immediate value or thrown exception to the
 * completion itself. runWithCoroutine and runWithTimeout run a block as the body of a
 * ScopeCoroutine, pass any immediate outcome through makeCompletingOnce, and turn it into a return
 * value, COROUTINE_SUSPENDED or a thrown exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

@Suppress("RedundantVisibilityModifier")
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The completion first goes through the debug probe, and the probe's result is the
    // continuation resumed on every path below.
    val actualCompletion = probeCoroutineCreated(completion)
    // the block runs on the caller's thread with the completion's thread context installed
    val value = runCatching {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }.getOrElse {
        actualCompletion.resumeWith(Result.failure(it))
        // The early return keeps a failure from also reaching the success branch, so the
        // completion is resumed only once.
        return
    }
    if (value !== COROUTINE_SUSPENDED) actualCompletion.resumeWith(Result.success(value as T))
}

@Suppress("RedundantVisibilityModifier")
public fun <T, R> ScopeCoroutine<T>.runWithCoroutine(receiver: R, block: suspend R.() -> T) : Any? {
    var result = runCatching { block.startCoroutineUninterceptedOrReturn(receiver, this) }
        .getOrElse(::CompletedExceptionally)

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    // otherwise
    result = makeCompletingOnce(result)
    // A state of COMPLETING_WAITING_CHILDREN is treated the same as suspension.
    if (result === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (result is CompletedExceptionally) throw result.cause
    return result.unboxState()
}

@Suppress("RedundantVisibilityModifier")
public fun <T, R> ScopeCoroutine<T>.runWithTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = runCatching { block.startCoroutineUninterceptedOrReturn(receiver, this) }
        .getOrElse(::CompletedExceptionally)

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    // otherwise
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // This coroutine's own timeout is rethrown only when the block itself failed, as the
        // block's exception. If the block returned normally, its raw value is returned at the end.
        if (cause is TimeoutCancellationException && cause.coroutine === this) {
            if (result is CompletedExceptionally) throw result.cause
        } else {
            // not this coroutine's own timeout: rethrow the cause
            throw cause
        }
    } else {
        return state.unboxState()
    }
    return result
}
