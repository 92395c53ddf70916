/*
 * Drives one GATT connection to a charger through a fixed sequence: connect, service discovery, an
 * MTU request, then a notification descriptor write. Only a successful write of that descriptor
 * marks the device CONNECTED and calls onConnected. A main-thread timeout covers the whole
 * sequence. Any failure on the way goes through failConnect, which may retry once when the options
 * ask for it. Subclasses get notified, read and written bytes through the abstract hooks, and
 * connectionStateListener sees each state assignment.
 */
package com.zenrevo.cdblesdk.connection.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import beldalia.model.BeldaLiaConnectOptions
import callback.BleConnectCallback
import com.zenrevo.cdblesdk.internal.BeldaLiaConfig
import com.zenrevo.cdblesdk.internal.BleEnvironment
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUserCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.model.BeldaLiaConnectionState
import java.util.UUID

/**
 * GATT connection to a charger: connects, discovers the service named in the manifest meta-data,
 * negotiates the MTU, enables notifications and hands the characteristic traffic to the subclass.
 */
@SuppressLint("MissingPermission")
abstract class BeldaLiaBaseDevice(
    name: String,
    val address: String,
    id: Int,
    val scanRecord: ByteArray?,
    var connectListener: BleConnectCallback?,
    val connectOptions: BeldaLiaConnectOptions
) {

    val deviceName: String = name

    val deviceId: Int = id

    /**
     * Set by connect and cleared on close or failure; only this class replaces it.
     */
    var gatt: BluetoothGatt? = null
        private set

    /** ATT MTU; 23 until the device accepts a larger one. */
    var mtu: Int = DEFAULT_MTU
        private set

    /** Set when the app closes the connection itself, so no retry follows. */
    var manualDisconnect: Boolean = false

    var connectionStateListener: ((BeldaLiaConnectionState) -> Unit)? = null

    var connectionState: BeldaLiaConnectionState = BeldaLiaConnectionState.DISCONNECTED
        /**
         * Each assignment notifies the listener, even when the value is unchanged.
         */
        private set(value) {
            field = value
            connectionStateListener?.invoke(value)
        }

    val serviceUuid: UUID by lazy { UUID.fromString(BeldaLiaConfig.service) }

    val characteristicUuid: UUID by lazy { UUID.fromString(BeldaLiaConfig.characteristic) }

    private val notifyCharacteristicUuid: UUID by lazy { UUID.fromString(BeldaLiaConfig.characteristicConfig) }

    private val descriptorUuid: UUID by lazy { UUID.fromString(BeldaLiaConfig.descriptor) }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Limits retries to one per connect cycle; cleared on success, on close and on the final
     * failure.
     */
    private var retried = false

    /**
     * Runs on the main looper; a connection that reached CONNECTED in the meantime is left alone.
     */
    private val timeoutRunnable = Runnable {
        if (connectionState != BeldaLiaConnectionState.CONNECTED) {
            AppLogger.logWarning(TAG, "connect: timeout $deviceName")
            failConnect(BeldaLiaUserCode.STATUS_CODE_NO_DEVICE_CONNECTED.code)
        }
    }

    abstract fun onNotificationData(data: ByteArray)

    abstract fun onReadData(data: ByteArray)

    abstract fun onWriteData(data: ByteArray)

    abstract fun onClosed()

    abstract fun onConnected()

    /**
     * Opens the GATT connection to the device at [address].
     */
    fun connect() {
        // Reset so that a retry or a reconnect after disconnect() is allowed.
        manualDisconnect = false
        val remote = BleEnvironment.bluetoothAdapter?.getRemoteDevice(address)
        // No adapter or no remote device fails at once, with no state change and no retry.
        if (remote == null) {
            connectListener?.onFailure(BeldaLiaUserCode.STATUS_CODE_NO_DEVICE_CONNECTED.code)
            return
        }
        connectionState = BeldaLiaConnectionState.CONNECTING
        // Scheduled before connectGatt, so the timeout covers every step up to the descriptor
        // write.
        handler.postDelayed(timeoutRunnable, connectOptions.timeout.toMillis())
        gatt = remote.connectGatt(BleEnvironment.applicationContext, false, gattCallback)
    }

    fun disconnect() {
        manualDisconnect = true
        connectionState = BeldaLiaConnectionState.DISCONNECTING
        // The state callback that follows sees manualDisconnect and closes instead of failing.
        gatt?.disconnect()
    }

    fun closeGatt() {
        // Cancels any pending timeout, so it cannot fail a closed connection.
        handler.removeCallbacks(timeoutRunnable)
        gatt?.close()
        gatt = null
        retried = false
        connectionState = BeldaLiaConnectionState.DISCONNECTED
        onClosed()
    }

    private fun failConnect(code: Int) {
        // Decided before cleanup: with needRetry true, a first failure gives one more connect(),
        // and a second failure reports its code.
        val retry = connectOptions.needRetry && !retried && !manualDisconnect
        handler.removeCallbacks(timeoutRunnable)
        gatt?.close()
        gatt = null
        if (retry) {
            retried = true
            // connect() clears manualDisconnect and schedules a new timeout.
            connect()
        } else {
            retried = false
            connectionState = BeldaLiaConnectionState.DISCONNECTED
            connectListener?.onFailure(code)
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            AppLogger.logDebug(TAG, "onConnectionStateChange: status=$status newState=$newState")
            when {
                newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS -> {
                    gatt.discoverServices()
                }
                // A drop after CONNECTED or a requested disconnect closes without retry; anything
                // else during setup is a failure, with the GATT status as its code.
                connectionState == BeldaLiaConnectionState.CONNECTED || manualDisconnect -> {
                    closeGatt()
                }
                else -> failConnect(status)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS || gatt.getService(serviceUuid) == null) {
                failConnect(BeldaLiaUserCode.STATUS_CODE_NO_CHARACTERISTIC_WRITTEN.code)
                return
            }
            // If the MTU request cannot be sent, notifications are enabled at once and the MTU
            // stays 23.
            if (!gatt.requestMtu(REQUESTED_MTU)) enableNotifications(gatt)
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            // A failed negotiation keeps the old MTU but still continues setup.
            if (status == BluetoothGatt.GATT_SUCCESS) this@BeldaLiaBaseDevice.mtu = mtu
            enableNotifications(gatt)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Writes to other descriptors do not affect the handshake.
            if (descriptor.uuid != descriptorUuid) return
            if (status != BluetoothGatt.GATT_SUCCESS) {
                failConnect(status)
                return
            }
            // Success ends the timeout and the retry cycle before the subclass is told.
            handler.removeCallbacks(timeoutRunnable)
            retried = false
            connectionState = BeldaLiaConnectionState.CONNECTED
            onConnected()
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Null values are dropped; the same holds for reads and writes below.
            characteristic.value?.let { onNotificationData(it) }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            characteristic.value?.let { onReadData(it) }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            characteristic.value?.let { onWriteData(it) }
        }
    }

    private fun enableNotifications(gatt: BluetoothGatt) {
        // The notified characteristic is looked up by its own UUID, separate from
        // characteristicUuid.
        val characteristic = gatt.getService(serviceUuid)?.getCharacteristic(notifyCharacteristicUuid)
        val descriptor = characteristic?.getDescriptor(descriptorUuid)
        if (characteristic == null || descriptor == null) {
            failConnect(BeldaLiaUserCode.STATUS_CODE_NO_CHARACTERISTIC_WRITTEN.code)
            return
        }
        gatt.setCharacteristicNotification(characteristic, true)
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // Completion arrives in onDescriptorWrite, which finishes the connection.
        gatt.writeDescriptor(descriptor)
    }

    companion object {
        private val TAG: String = BeldaLiaBaseDevice::class.java.simpleName
        private const val DEFAULT_MTU = 23
        /**
         * Asked for once after discovery; the device may grant less, which onMtuChanged stores.
         */
        private const val REQUESTED_MTU = 247
    }
}
