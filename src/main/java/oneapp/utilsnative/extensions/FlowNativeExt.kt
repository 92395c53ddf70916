/*
 * Coroutine helpers: await a CompletableFuture by suspending, and wrap flows to hand upstream
 * errors to a callback or limit how often values pass.
 */
package oneapp.utilsnative.extensions

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.future.await as awaitFuture
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> CompletableFuture<T>.await(): T {
    return this.awaitFuture()
}

fun <T> Flow<T>.handleErrors(block: (Throwable) -> Unit): Flow<T> = this.let { flow ->
    flow {
        var downstream: Throwable? = null
        try {
            flow.collect {
                try {
                    emit(it)
                } catch (e: Throwable) {
                    // Marks errors thrown downstream so the outer catch rethrows them rather than
                    // passing them to block.
                    downstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            // Cancellation also propagates; other upstream errors go to block and the flow then
            // ends normally.
            if (e === downstream || e is CancellationException) throw e
            block(e)
        }
    }
}

fun <T> Flow<T>.throttleFirst(windowDuration: Long = 500): Flow<T> {
    return this.run {
        flow {
            // Completed at start so the first value emits; with 500 ms, values at 0, 200, 600 ms
            // emit 0 and 600.
            var job: Job = Job().apply { complete() }

            coroutineScope {
                onCompletion { job.cancel() }.collect {
                    if (!job.isActive) {
                        emit(it)
                        job = launch { delay(windowDuration) }
                    }
                }
            }
        }
    }
}

internal fun <T> Flow<T>.throttleLatest(
    period: Long,
): Flow<T> = flow {
    conflate().collect {
        emit(it)
        delay(period)
    }
}
