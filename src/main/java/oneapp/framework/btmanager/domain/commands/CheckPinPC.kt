/*
 * Paced command asking the manager to pair using the pin and serial number.
 */
package oneapp.framework.btmanager.domain.commands

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oneapp.framework.btmanager.PrivorioBtManager
import oneapp.framework.btmanager.domain.StatusCode

class CheckPinPC(
  val pinCode:String,
  private val serialNumber:String,
  val callback: suspend (StatusCode) -> Unit): PacedCommand() {
  override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
    // Each reported code starts a new coroutine in scope that passes it to the suspend callback.
    commandManager.pairWithPin(pinCode, serialNumber) { code ->
      scope.launch { callback(code) }
    }
  }
}
