package com.zenrevo.junoappsdk

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.startup.Initializer
import com.zenrevo.cdblesdk.internal.BleEnvironment
import com.zenrevo.cdblesdk.internal.receiver.BeldaLiaBluetoothAdapterStateReceiver

/**
 * Hands the application context to the charger SDK at start-up (its storage, HTTP client and GATT
 * connection read SdkState.applicationContext and BleEnvironment.applicationContext) and registers
 * its Bluetooth adapter state receiver.
 */
class CDInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val application = context.applicationContext
        SdkState.applicationContext = application
        BleEnvironment.applicationContext = application
        ContextCompat.registerReceiver(
            application,
            BeldaLiaBluetoothAdapterStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
