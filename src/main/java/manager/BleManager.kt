package manager

import app.ble2.BleScanner
import app.scan.ScanListener
import beldalia.model.BeldaLiaRespData
import beldalia.model.BeldaLiaSystemInfo
import beldalia.model.ScheduledLimitRequest
import beldalia.model.ScheduledLimitResponse
import callback.BleConnectCallback
import com.zenrevo.cdblesdk.connection.device.BeldaLiaDevice
import com.zenrevo.cdblesdk.internal.BleEnvironment
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUserCode
import com.zenrevo.cdblesdk.model.BeldaLiaConnectionState
import com.zenrevo.cdblesdk.internal.util.hexToBytes

/**
 * Entry of the charger BLE SDK: scanning, the connection to one charger and its commands.
 */
object BleManager {

    /**
     * Starts scanning; results and errors go to the listener.
     */
    fun setScanListener(listener: ScanListener) {
        BleScanner.getInstance().startScan(listener)
    }

    /**
     * Only devices whose name the filter accepts are reported by the scan.
     */
    fun setDeviceFilter(filter: (String) -> Boolean) {
        BleEnvironment.logFilter = filter
    }

    /** The user the current connection is made for. */
    var currentUserId: String? = null
        private set

    fun setUserId(userId: String) {
        currentUserId = userId
    }

    /**
     * Connects to the charger [sn] at [macAddress]; the session key (hex) encrypts the traffic.
     */
    fun connect(
        sn: String,
        macAddress: String,
        bleConnectCallback: BleConnectCallback,
        secretKey: String?,
        secretInfo: String?,
    ) {
        DeviceCallbackRegistry.currentDevice()?.disconnect()
        val device = BeldaLiaDevice(
            name = sn,
            address = macAddress,
            id = macAddress.hashCode(),
            scanRecord = BleEnvironment.cache[macAddress],
            connectListener = bleConnectCallback,
        )
        device.encryptionKey = secretKey?.hexToBytes()
        device.encryptionInfo = secretInfo?.hexToBytes()
        DeviceCallbackRegistry.register(device)
        device.connect()
    }

    fun disconnect() {
        DeviceCallbackRegistry.currentDevice()?.disconnect()
    }

    /**
     * Stops the scan and drops a connection not yet made.
     */
    fun cancelPending() {
        BleScanner.getInstance().stopScan()
        val device = DeviceCallbackRegistry.currentDevice()
        if (device != null && device.connectionState == BeldaLiaConnectionState.CONNECTING) {
            device.disconnect()
            DeviceCallbackRegistry.register(null)
        }
    }

    fun querySystemInfo(onResponse: (BeldaLiaRespData<BeldaLiaSystemInfo>) -> Unit) {
        val device = DeviceCallbackRegistry.currentDevice()
        if (device == null) {
            onResponse(noDevice())
            return
        }
        device.queryDeviceSystemInfo { resp -> onResponse(BeldaLiaRespData(resp.code, resp.msg, resp.cmdType, resp.data)) }
    }

    fun scheduledLimit(request: ScheduledLimitRequest, onResponse: (BeldaLiaRespData<ScheduledLimitResponse>) -> Unit) {
        val device = DeviceCallbackRegistry.currentDevice()
        if (device == null) {
            onResponse(noDevice())
            return
        }
        device.scheduledLimit(request) { resp -> onResponse(BeldaLiaRespData(resp.code, resp.msg, resp.cmdType, resp.data)) }
    }

    private fun <T> noDevice(): BeldaLiaRespData<T> =
        BeldaLiaUserCode.STATUS_CODE_NO_DEVICE_CONNECTED.let { BeldaLiaRespData(it.code, it.msg, null, null) }
}
