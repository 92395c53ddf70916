/*
 * Builds one object from the SDK key and fixed settings at construction, then hands out a client
 * through a mutex-guarded suspend call. getClientAsync returns the current client when its d()
 * check passes; otherwise it starts one with the stored context and waits for the callback to
 * settle a deferred. A start that fails that check reaches the caller as an IOException.
 */
package oneapp.framework.optimizely.client

import android.content.Context
import com.optimizely.ab.bucketing.d_2
import h7.a_2
import h7.f
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import m7.c_2
import oneapp.framework.optimizely.OptimizelySdkKeyProvider

abstract class OptimizelyClientProvider (
    userProfileService: d_2?,
    keyProvider: OptimizelySdkKeyProvider,
    eventHandler: c_2,
    context: Context,
) {
    private val context: Context
    private val optimizely: f
    /**
     * Held across the await, so a second caller waits until any start in progress settles.
     */
    private val mutex = Mutex()

    init {
        this.context = context
        optimizely = f.i()
            .f(userProfileService)
            .e(keyProvider.sdkKey)
            .b(
                15,
                TimeUnit.MINUTES
            )
            .d(eventHandler)
            .c(0, TimeUnit.MILLISECONDS)
            .a(context)
    }

    companion object {
        private fun completeStart(
            result: CompletableDeferred<a_2>,
            client: a_2
        ) {
            if (client.d()) {
                result.complete(client)
            } else {
                // Rejecting the deferred makes await in getClientAsync rethrow this exception.
                result.completeExceptionally(IOException("Unable to start Optimizely client"))
            }
        }
    }

    suspend fun getClientAsync(): a_2 {
        mutex.withLock {
            val result = CompletableDeferred<a_2>()
            if (optimizely.n().d()) {
                result.complete(optimizely.n())
            } else {
                optimizely.o(
                    context,
                    null
                ) { client: a_2 ->
                    completeStart(
                        result,
                        client
                    )
                }
            }
            return result.await()
        }
    }

}
