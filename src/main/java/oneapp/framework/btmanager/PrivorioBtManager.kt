package oneapp.framework.btmanager

import oneapp.framework.btmanager.domain.StatusCode
import app.dordatra.PrivorioDevice

/**
 * An interface for bluetooth manager to adhere by
 */
interface PrivorioBtManager {
	/**
	 * Sets up the underlying SDK; the CD implementation applies its credentials and base URL
	 * first.
	 */
	fun initialize()

	//Bluetooth process specific commands

	/**
	 * Authorize device will perform a connection to a specific [privorio] using given [pinCode]
	 */
	fun authorize(
		privorio: PrivorioDevice,
		pinCode: String,
	)

	// Connection specific commands
	fun readStatus(
		privorio: PrivorioDevice,
		responseCallback: (StatusCode) -> Unit,
	)


	//region listeners
	/**
	 * Observe on wallboxes subject with a given unit callback for [PrivorioDevice]
	 */
	fun observeWallboxes(action: (PrivorioDevice) -> Unit)

	/**
	 * Observe on wallboxes disconnected subject for a given unit callback on given [PrivorioDevice]
	 */
	fun observePrivorioDisconnect(action: (PrivorioDevice) -> Unit)
	//endregion

	fun pairWithPin(
		pinCode: String,
		serialNumber: String,
		responseCallback: (StatusCode) -> Unit,
	)

	/**
	 * timeout defaults to 0; CdPrivorioBtManager ignores it and reports peripherals from the SDK's
	 * initialized listener.
	 */
	fun onDiscoverPeripheral(timeout: Long = 0L, action: (PrivorioDevice) -> Unit)

	/**
	 * In CdPrivorioBtManager this disconnects the unit and clears the SDK connect, disconnect and
	 * scan-failed listeners.
	 */
	fun addPrivorio(privorio: PrivorioDevice)

	/**
	 * Called to start the bluetooth process
	 */
	fun start()

	/**
	 * Called to stop the bluetooth process
	 */
	fun stop()


}
