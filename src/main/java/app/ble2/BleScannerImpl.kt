/*
 * Runs one Bluetooth LE scan at a time and forwards matching devices to a ScanListener. startScan
 * stores the listener and calls startLeScan, which starts a dedicated HandlerThread before the
 * platform scan begins. The scan callbacks then post their work onto that thread. A non-null
 * listener marks a scan as active, so the next startScan is allowed only after releaseResources
 * clears it and quits the thread. Devices are reported only when they have a non-empty name that
 * BleEnvironment.logFilter accepts, and their scan record bytes are then cached by address.
 */
package app.ble2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import beldalia.model.ScanResult2
import com.zenrevo.cdblesdk.internal.BleEnvironment
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.model.BeldaLiaScanError
import app.scan.ScanListener

open class BleScannerImpl : BleScanner() {

    private val scanCallback = ScanCallbackImpl()
    /**
     * Non-null only while a scan is active; startScan uses it to reject a second start with
     * ALREADY_STARTED.
     */
    private var listener: ScanListener? = null

    private var scanThread: HandlerThread? = null
    private var scanHandler: Handler? = null

    open fun createScanSettings(): android.bluetooth.le.ScanSettings {
        return android.bluetooth.le.ScanSettings.Builder()
            .setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
    }

    /**
     * Order matters: the handler must exist before the platform scan starts, because callbacks
     * that find scanHandler null drop their work. The method is open, so subclasses can change how
     * the scan is launched.
     */
    open fun startLeScan(scanner: BluetoothLeScanner) {
        scanThread = HandlerThread(BleScanner::class.java.simpleName)
        scanThread!!.start()
        scanHandler = Handler(scanThread!!.looper)

        listener?.onStart()
        BleEnvironment.startTime = SystemClock.elapsedRealtime()

        // Empty filter to scan for all devices
        scanner.startScan(emptyList(), createScanSettings(), scanCallback)
    }

    override fun startScan(listener: ScanListener) {
        try {
            val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
            scanner?.let {
                when {
                    // Errors go to the parameter listener, not the stored one, so a caller
                    // rejected because a scan is already running still hears back.
                    this.listener != null -> {
                        listener.onError(BeldaLiaScanError.ALREADY_STARTED)
                    }
                    else -> {
                        this.listener = listener
                        startLeScan(it)
                    }
                }
            } ?: listener.onError(BeldaLiaScanError.BLE_SCANNER_UNAVAILABLE)
        } catch (e: Exception) {
            AppLogger.logWarning(BleScanner.TAG, "startScan: " +
                    "", e)
            // Any exception, including one from startLeScan after the listener was stored, reports
            // UNKNOWN and then clears state, so a later startScan is not rejected.
            listener.onError(BeldaLiaScanError.UNKNOWN)
            releaseResources()
        }
    }

    open fun stopLeScan() {
        try {
            // Stop the current scan
            val currScanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
            if (currScanner == null) {
                listener?.onError(BeldaLiaScanError.BLE_SCANNER_UNAVAILABLE)
            } else {
                currScanner.stopScan(scanCallback)
                listener?.onStop()
            }
        } finally {
            // State is released even when no scanner is available or stopScan throws, so scanning
            // can be started again.
            releaseResources()
        }
    }

    private fun releaseResources() {
        listener = null
        scanHandler?.removeCallbacksAndMessages(null)
        scanThread?.quitSafely()
        scanHandler = null
        scanThread = null
    }

    override fun stopScan() {
        stopLeScan()
    }

    private inner class ScanCallbackImpl : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            AppLogger.logDebug(BleScanner.TAG, "onBatchScanResults: results=$results")
        }

        override fun onScanFailed(errorCode: Int) {
            AppLogger.logDebug(BleScanner.TAG, "onScanFailed: errorCode=$errorCode")
            scanHandler?.post {
                // The listener is captured first because releaseResources sets the field to null
                // before the error is delivered.
                val failedListener = listener
                releaseResources()
                failedListener?.onError(BeldaLiaScanError.fromCode(errorCode))
            }
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            AppLogger.logDebug(
                BleScanner.TAG,
                "onScanResult: callbackType=$callbackType result=$result"
            )
            scanHandler?.post {
                result?.let {
                    val devName: String? = it.device?.name
                    if (devName.isNullOrEmpty()) {
                        return@post
                    }

                    // Only devices accepted by the name filter are reported
                    val logFilter = BleEnvironment.logFilter
                    // When no filter is installed, nothing is reported or cached.
                    if (logFilter == null || !logFilter.invoke(devName)) {
                        return@post
                    }

                    listener?.onResult(ScanResult2(it))

                    // The cache is written only after the listener is notified, and a missing scan
                    // record is stored as an empty array.
                    BleEnvironment.cache.put(
                        it.device.address,
                        it.scanRecord?.bytes ?: byteArrayOf()
                    )
                }
            }
        }
    }
}
