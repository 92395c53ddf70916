package oneapp.utilsnative.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Convenience method to inject a single value into the coroutine world as a flow
 */
fun <T> T.asFlow(): Flow<T> {
    // Emits exactly one item, even when the receiver is null.
    return flowOf(this)
}
