package com.zenrevo.cdblesdk.internal.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zenrevo.cdblesdk.internal.util.AppLogger

import manager.DeviceCallbackRegistry

/**
 * Local BroadcastReceiver singleton used to listen if Bluetooth is turned on or off
 *
 * [BluetoothAdapter.EXTRA_STATE]
 */
object BeldaLiaBluetoothAdapterStateReceiver : BroadcastReceiver() {

    private val tag: String = BeldaLiaBluetoothAdapterStateReceiver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.logDebug(tag, "onReceive: intent=$intent")
        when (intent?.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // If the extra is missing, this yields ERROR, which never equals STATE_OFF, so
                // nothing is disconnected.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                AppLogger.logDebug(tag, "onReceive: state=$state")
                // Only the final OFF state triggers the disconnect. TURNING_OFF and the other
                // states are only logged.
                if (state == BluetoothAdapter.STATE_OFF) {
                    // Disconnect device if bluetooth state switch to OFF
                    DeviceCallbackRegistry.currentDevice()?.disconnect()
                }
            }
        }
    }
}
