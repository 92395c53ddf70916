package app.scan

import beldalia.model.ScanResult2
import com.zenrevo.cdblesdk.model.BeldaLiaScanError

/**
 * Events of a BLE scan started by BleScanner.
 */
interface ScanListener {
    fun onStart()

    fun onStop()

    fun onError(error: BeldaLiaScanError)

    fun onResult(result: ScanResult2)
}
