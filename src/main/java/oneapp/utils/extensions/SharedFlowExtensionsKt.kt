package oneapp.utils.extensions

import app.context.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Emits [event] from a coroutine of [scope] on the main context, so a caller that is not
 * suspending can send it. Emission waits for collectors as the flow's buffer decides.
 */
fun <T> MutableSharedFlow<T>.emitInScope(
    event: T,
    scope: CoroutineScope,
    contextProvider: CoroutineDispatchers
): Job = scope.launch(contextProvider.mainContext) {
    emit(event)
}
