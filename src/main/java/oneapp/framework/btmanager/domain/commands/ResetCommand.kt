/*
 * Re-initializes the manager; any throw from initialize is logged and becomes execute's result.
 */
package oneapp.framework.btmanager.domain.commands

import kotlinx.coroutines.CoroutineScope
import oneapp.framework.btmanager.PrivorioBtManager

class ResetCommand : PacedCommand() {
    override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
        commandManager.initialize()
    }
}
