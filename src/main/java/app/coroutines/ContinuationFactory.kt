/*
 * Builds Continuation objects that hand a coroutine's outcome to a Java-style BiConsumer callback,
 * so callers that cannot suspend can still start suspend functions. The context holds only the
 * dispatcher, which defaults to Dispatchers.Main.
 */
package app.coroutines

import java.util.function.BiConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object ContinuationFactory {

    fun <R> create(onFinished: BiConsumer<R?, Throwable?>): Continuation<R> {
        return createWithDispatcher(onFinished, Dispatchers.Main)
    }

    fun <R> createWithDispatcher(onFinished: BiConsumer<R?, Throwable?>, dispatcher: CoroutineDispatcher): Continuation<R> {
        return CallbackContinuation(dispatcher, onFinished)
    }

    private class CallbackContinuation<R> internal constructor(private val dispatcher: CoroutineDispatcher,
                                                              private val consumer: BiConsumer<R?, Throwable?>) : Continuation<R> {

        override val context: CoroutineContext
            get() = dispatcher

        /**
         * On success the throwable is null. On failure the value is null. A successful null result
         * therefore shows up only as two nulls.
         */
        override fun resumeWith(result: Result<R>) = consumer.accept(result.getOrNull(), result.exceptionOrNull())

    }
}
