/*
 * Declares scan start and stop operations and hands out one shared BleScannerImpl, created on the
 * first getInstance call under a lock.
 */
package app.ble2

import app.scan.ScanListener

abstract class BleScanner {

    abstract fun startScan(listener: ScanListener)

    abstract fun stopScan()

    companion object {
        private lateinit var INSTANCE: BleScanner

        @Synchronized
        fun getInstance(): BleScanner {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = BleScannerImpl()
            }
            return INSTANCE
        }

        val TAG: String = BleScanner::class.java.simpleName
    }
}
