package oneapp.framework.btmanager.domain.commands

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oneapp.framework.btmanager.PrivorioBtManager
import oneapp.framework.btmanager.PrivorioScanResult

class OnDiscoverUniquePC(
    private val serialNumber: String,
    private val timeout: Long,
    val callback: suspend (PrivorioScanResult) -> Unit,
) : TimeoutCommand() {
    /**
     * Reports the first privorio whose serial matches, or a null device once timeout elapses with
     * no match.
     */
    override fun executeCommand(commandManager: PrivorioBtManager, scope: CoroutineScope) {
        var hasFoundOthers = false
        var shouldStopEmitting = false
        withTimeout(timeout, {
            scope.launch {
                callback(PrivorioScanResult(null, hasFoundOthers))
            }
        }) { cancelTimeout ->
            commandManager.onDiscoverPeripheral { privorioDevice ->

                // Only the first matching privorio is reported; every other discovery marks hasFoundOthers
                if (privorioDevice?.serialNumber.equals(
                        serialNumber,
                    ) && !shouldStopEmitting
                ) {
                    // Stop the timer first so the timeout does not also report a null result.
                    cancelTimeout()
                    shouldStopEmitting = true
                    scope.launch {
                        callback(PrivorioScanResult(privorioDevice, hasFoundOthers))
                    }
                } else {
                    // A null device, a non-matching serial, or any discovery after the match all
                    // land here.
                    hasFoundOthers = true
                }
            }
        }
    }
}
