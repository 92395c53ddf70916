package manager

import com.zenrevo.cdblesdk.connection.device.BeldaLiaDevice

/**
 * The charger the SDK is connected to (or connecting to), if any.
 */
object DeviceCallbackRegistry {

    @Volatile
    private var device: BeldaLiaDevice? = null

    fun register(device: BeldaLiaDevice?) {
        this.device = device
    }

    fun currentDevice(): BeldaLiaDevice? = device
}
