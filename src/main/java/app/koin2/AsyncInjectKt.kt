package app.koin2

import android.content.ComponentCallbacks
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Like inject, but the instance is resolved off the caller's thread: the property holds a
 * [Deferred] that completes with the instance from this component's Koin scope.
 */
inline fun <reified T : Any> ComponentCallbacks.injectAsync(): Lazy<Deferred<T>> = lazy {
    GlobalScope.async(Dispatchers.Default) { getScope().get<T>() }
}
