package app.flags

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import feature.flags.FeatureFlags

/**
 * Answers FeatureFlags from the device's Bluetooth adapter: available when the device has one,
 * enabled when that adapter is switched on.
 */
class FeatureFlagsImpl(private val context: Context) : FeatureFlags {

    /**
     * Null on devices without Bluetooth hardware. Looked up on every call, so a state change is
     * seen at once.
     */
    private val adapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    override fun isEnabled(): Boolean = adapter?.isEnabled == true

    override fun isAvailable(): Boolean = adapter != null
}
