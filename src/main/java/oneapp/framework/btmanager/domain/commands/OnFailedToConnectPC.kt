/*
 * Forwards every disconnect the manager reports, possibly with a null device, to the callback,
 * launched in the given scope so the listener itself never suspends.
 */
package oneapp.framework.btmanager.domain.commands

import app.dordatra.PrivorioDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oneapp.framework.btmanager.PrivorioBtManager

class OnFailedToConnectPC(
    val callback: suspend (PrivorioDevice?) -> Unit,
) : PacedCommand() {

    override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
        commandManager.observePrivorioDisconnect {
            scope.launch {
                callback(it)
            }
        }
    }
}
