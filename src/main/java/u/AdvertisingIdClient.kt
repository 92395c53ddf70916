package u

/**
 * Logger of the charger BLE SDK; BleEnvironment holds the one in use.
 */
interface AdvertisingIdClient {
    fun debug(name: String?, msg: String, error: Throwable?)

    fun warn(name: String?, msg: String, error: Throwable?)

    fun error(name: String?, msg: String, error: Throwable?)
}
