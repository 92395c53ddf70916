/*
 * Declares the main, IO and default coroutine contexts that an implementation supplies.
 */
package app.context

import kotlin.coroutines.CoroutineContext

interface CoroutineDispatchers {

    val mainContext: CoroutineContext

    val ioContext: CoroutineContext

    val defaultContext: CoroutineContext
}
