package oneapp.app

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import charger.ChargerStandIn
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * Puts charger stand-ins (stubs/charger) in Bluetooth range for a test that registers this shadow. Robolectric's GATT
 * shadow links to no device: a connection is never reported up and a write (which it echoes) reaches nothing. Here a
 * connection to the address of a charger in [inRange] offers the charger's service and reports the link up, on the
 * main looper as the system does; each write goes on to the charger, and the frames it answers come back as
 * notifications of its notifying characteristic.
 */
@Implements(BluetoothGatt::class)
class ShadowChargerGatt : ShadowBluetoothGatt() {
    @RealObject
    private lateinit var gatt: BluetoothGatt

    override fun setGattCallback(callback: BluetoothGattCallback) {
        super.setGattCallback(callback)
        val charger = inRange[gatt.device.address] ?: return
        addDiscoverableService(charger.service)
        Handler(Looper.getMainLooper()).post { callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED) }
    }

    @Implementation
    @Suppress("DEPRECATION")
    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        val written = super.writeCharacteristic(characteristic)
        val charger = inRange[gatt.device.address] ?: return written
        val notifying = charger.service.getCharacteristic(ChargerStandIn.NOTIFY)
        charger.write(characteristic.value).forEach { frame ->
            notifying.value = frame
            gattCallback.onCharacteristicChanged(gatt, notifying)
        }
        return written
    }

    companion object {
        /** The chargers in range, by their Bluetooth address. */
        val inRange = ConcurrentHashMap<String, ChargerStandIn>()
    }
}
