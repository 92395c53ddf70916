/*
 * A Runnable registered on a completed ListenableFuture passes its outcome into a suspended
 * coroutine: a value resumes it, cancellation cancels it, and any other failure resumes it with
 * the unwrapped cause.
 */
package oneapp.framework.work

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FutureCompletionListener(
    private val continuation: CancellableContinuation<Any?>,
    private val future: ListenableFuture<*>
) : Runnable {
    override fun run() {
        try {
            continuation.resume(future.get())
        } catch (t: Throwable) {
            // This unwraps ExecutionException to its cause, and keeps t itself when there is no
            // cause.
            val cause = t.cause ?: t
            if (t is CancellationException) {
                continuation.cancel(cause)
            } else {
                continuation.resumeWithException(cause)
            }
        }
    }
}
