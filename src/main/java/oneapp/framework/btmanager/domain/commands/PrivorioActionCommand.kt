package oneapp.framework.btmanager.domain.commands

import app.dordatra.PrivorioDevice
import kotlinx.coroutines.CoroutineScope
import oneapp.framework.btmanager.PrivorioBtManager

class PrivorioActionCommand(
    private val privorio: PrivorioDevice,
) : PacedCommand() {

    /**
     * Adds this privorio to the manager; a throw becomes execute's result.
     */
    override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
        commandManager.addPrivorio(privorio)
    }
}
