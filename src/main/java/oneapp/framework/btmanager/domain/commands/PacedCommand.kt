/*
 * Wraps each command's synchronous executeCommand in an async block whose Deferred completes with
 * null on success or with the caught Throwable, which is logged rather than rethrown.
 */
package oneapp.framework.btmanager.domain.commands

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import oneapp.framework.btmanager.PrivorioBtManager
import oneapp.utilsnative.extensions.logThrowable

abstract class PacedCommand(private val callback: (suspend (Any?) -> Unit)? = null) {

    fun execute(scope: CoroutineScope, commandManager: PrivorioBtManager) =
        scope.async {
            // The block runs executeCommand before returning, so the Deferred completes at once;
            // coroutines a subclass launches into scope keep running afterwards.
            suspendCancellableCoroutine<Throwable?> { continuation ->
                try {
                    executeCommand(commandManager, scope)
                    continuation.resume(null, null)
                } catch (throwable: Throwable) {
                    this::class.java.logThrowable(throwable)
                    continuation.resume(throwable, null)
                }
            }
        }

    abstract fun executeCommand(
        commandManager: PrivorioBtManager,
        scope: CoroutineScope,
    )
}
