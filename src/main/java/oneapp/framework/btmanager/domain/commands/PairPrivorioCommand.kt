package oneapp.framework.btmanager.domain.commands

import app.dordatra.PrivorioDevice
import kotlinx.coroutines.CoroutineScope
import oneapp.framework.btmanager.PrivorioBtManager

class PairPrivorioCommand(
    private val privorio: PrivorioDevice,
    private val pinCode: String,
) : PacedCommand() {

    /**
     * Sends the pin code for this privorio; a throw becomes execute's result.
     */
    override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
        commandManager.authorize(privorio, pinCode)
    }
}
