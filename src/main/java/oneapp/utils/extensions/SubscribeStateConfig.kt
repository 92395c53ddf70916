package oneapp.utils.extensions

import app.context.CoroutineDispatchers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineStart

/**
 * A configuration class used to specify the parameters for observing state changes.
 *
 * @param contextProvider An object responsible for providing coroutine dispatchers to be used
 * for coroutine execution.
 *
 * @param context The coroutine context that will be used to launch the coroutine for state observation.
 * By default, it uses the IO context provided by the [contextProvider].
 *
 * @param start The start option for the coroutine launch. By default, it uses [CoroutineStart.DEFAULT].
 *
 *
 * @see CoroutineStart
 * @see CoroutineDispatchers
 */
data class SubscribeStateConfig(
    val contextProvider: CoroutineDispatchers,
    val context: CoroutineContext = contextProvider.ioContext,
    val start: CoroutineStart = CoroutineStart.DEFAULT
)
