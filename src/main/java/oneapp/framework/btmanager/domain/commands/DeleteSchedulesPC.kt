/*
 * Paced command that asks the manager to read the given device's status and passes the StatusCode
 * on.
 */
package oneapp.framework.btmanager.domain.commands

import app.dordatra.PrivorioDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oneapp.framework.btmanager.PrivorioBtManager
import oneapp.framework.btmanager.domain.StatusCode

class DeleteSchedulesPC(
  private val privorio: PrivorioDevice,
  val callback: suspend (StatusCode) -> Unit
) : PacedCommand() {
  override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
    // Each code is forwarded through a coroutine launched in scope.
    commandManager.readStatus(privorio) { code ->
      scope.launch { callback(code) }
    }
  }
}
