package beldalia.model

import android.bluetooth.le.ScanResult

/**
 * A scan result of a named device accepted by the device filter.
 */
data class ScanResult2(val result: ScanResult)
