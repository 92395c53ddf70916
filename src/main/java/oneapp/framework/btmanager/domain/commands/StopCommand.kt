/*
 * Stops the manager; any throw from stop is logged and becomes execute's result.
 */
package oneapp.framework.btmanager.domain.commands

import kotlinx.coroutines.CoroutineScope
import oneapp.framework.btmanager.PrivorioBtManager

class StopCommand : PacedCommand() {
    override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
        commandManager.stop()
    }
}
