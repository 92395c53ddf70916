/*
 * Supplies the kotlinx main, IO and default dispatchers as coroutine contexts through one internal
 * CoroutineDispatchers object.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal object AppDispatchers: CoroutineDispatchers {

    override val mainContext: CoroutineContext
        get() = Dispatchers.Main

    override val ioContext: CoroutineContext
        get() = Dispatchers.IO

    override val defaultContext: CoroutineContext
        get() = Dispatchers.Default
}
