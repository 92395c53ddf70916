/*
 * A process-wide holder for the application context, an optional log filter, a start timestamp, a
 * byte-array cache keyed by string, and a logger that drops every message unless it is replaced.
 */
package com.zenrevo.cdblesdk.internal

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.SystemClock
import u.AdvertisingIdClient

internal object BleEnvironment {
    /**
     * This must be assigned before any BeldaLiaConfig value is first read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context
    var logFilter: ((String) -> Boolean)? = null
    /**
     * Holds milliseconds since boot, taken when this object is first initialized. The clock is
     * monotonic, so wall-clock changes do not affect it.
     */
    var startTime = SystemClock.elapsedRealtime()

    val cache: MutableMap<String, ByteArray> = mutableMapOf<String, ByteArray>()

    private val nullLogger = object : AdvertisingIdClient {
        override fun debug(name: String?, msg: String, error: Throwable?) {
        }

        override fun warn(name: String?, msg: String, error: Throwable?) {
        }

        override fun error(name: String?, msg: String, error: Throwable?) {
        }
    }

    /**
     * Starts as the no-op logger and can only be reassigned from inside this object.
     */
    var logger: AdvertisingIdClient = nullLogger
        private set
    /**
     * Fetched again on every read, and null on devices without Bluetooth.
     */
    val bluetoothAdapter: BluetoothAdapter?
        get() = BluetoothAdapter.getDefaultAdapter()
}
