package oneapp.framework.btmanager.domain.commands

import app.dordatra.PrivorioDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oneapp.framework.btmanager.PrivorioBtManager

class OnConnectPC(val callback: suspend (PrivorioDevice?) -> Unit ) : TimeoutCommand() {
  /**
   * Each observed privorio cancels the timeout and launches the callback, so the callback can run
   * more than once.
   */
  override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
    // on timeout the callback receives null
    withTimeout(onTimeout = { scope.launch { callback(null) } }) { cancelTimeout ->
      commandManager.observeWallboxes { privorio ->
        cancelTimeout()
        scope.launch { callback(privorio) }
      }
    }
  }
}
