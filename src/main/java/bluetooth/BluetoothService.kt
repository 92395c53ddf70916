package bluetooth

import app.provider.SettingsCheck

/**
 * Asks for Bluetooth to be on; the returned check runs once dispatched.
 */
interface BluetoothService {

    fun request(): SettingsCheck
}
