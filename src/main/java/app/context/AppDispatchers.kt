package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.u0_2

internal object AppDispatchers: CoroutineDispatchers {

    /**
     * Each getter calls through again on every access. Nothing is cached.
     */
    override val mainContext: CoroutineContext
        get() = u0_2.c()

    override val ioContext: CoroutineContext
        get() = u0_2.a()

    override val defaultContext: CoroutineContext
        get() = u0_2.b()
}
