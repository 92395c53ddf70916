@file:JvmName("x_2")

package kotlinx.coroutines

/**
 * Creates a completable deferred value, optionally attached to a [parent] job.
 */
public fun <T> a(parent: Job? = null): v_2<T> = w_2<T>(parent)
