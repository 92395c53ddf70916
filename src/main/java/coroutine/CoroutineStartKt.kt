/*
 * Starts coroutines through their dispatcher in cancellable mode, reporting any exception thrown
 * while starting to a completion continuation before rethrowing it to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

infix fun Continuation<Unit>.startCoroutineSafely(fatalCompletion: Continuation<*>) {
    runCatching {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }.onFailure {
        // a failing dispatcher is reported to the fatal completion, then rethrown
        fatalCompletion.resumeWith(Result.failure(it))
        throw it
    }
}



fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    runCatching {
        // createCoroutineUnintercepted builds the coroutine without running it, intercepted wraps
        // it for the context's dispatcher, and onCancellation, when non-null, is passed on to the
        // cancellable resume.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }.onFailure {
        completion.resumeWith(Result.failure(it))
        throw it
    }
}
