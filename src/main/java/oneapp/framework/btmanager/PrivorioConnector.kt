/*
 * Connects to one charge point by queuing steps on a BluetoothCommandManager and reporting each
 * finished step through onStatusChange. connect resets and starts the manager, then scans for the
 * configured serial number. Next it checks the pin against the found unit, then enqueues the pin
 * code and waits for onConnect, after which schedules are deleted. The connected device is kept so
 * that disconnect can delete its schedules once more and forget it.
 */
package oneapp.framework.btmanager

import oneapp.framework.btmanager.domain.StatusCode
import oneapp.utilsnative.extensions.empty
import app.dordatra.PrivorioDevice

/**
 * This is a holder for all the steps required to connect to a chargepoint using bluetooth
 * Instances are created through [Builder]
 * @param onStatusChange Callback which will be invoked when each step is finished
 * @param manager the BluetoothCommandManager that will be using
 *
 * Scanning starts once [connect] is called
 */
class PrivorioConnector private constructor(private val onStatusChange: (ConnectionStep) -> Unit,
										   private val serialNumber: String,
										   private val pin: String,
										   private val manager: BluetoothCommandManager
) :Connection
{
	// Set only inside onConnect once a non-null device arrives, and cleared by disconnect.
	private var connectedPrivorio: PrivorioDevice? = null

	override fun disconnect() {
		// Before connecting, or on a second call, the field is null and nothing is sent.
		connectedPrivorio?.let { manager.deleteSchedules(it ) }
		connectedPrivorio = null
	}

	class Builder {
		private var manager: BluetoothCommandManager? = null
		/**
		 * Defaults to a no-op, so calling onStatusChange on the builder is optional.
		 */
		private var statusCallback: (ConnectionStep) -> Unit = {}
		private var serialNumber: String = String.empty()
		private var pin: String = String.empty()

		fun onStatusChange(action: (ConnectionStep) -> Unit): Builder {
			statusCallback = action
			return this
		}


		fun build(): PrivorioConnector {
			// Checks run in the order serial number, pin, manager, and an empty string counts as
			// missing. The first missing value throws IllegalStateException.
			if (serialNumber.isEmpty()) {
				throw IllegalStateException(
					"No serial number given, please provide a serial number to connect to"
				)
			}

			if (pin.isEmpty()) {
				throw IllegalStateException(
					"No pin given, please provide a pin to connect to"
				)
			}

			if (manager == null) {
				throw IllegalStateException(
					"No manager initialised, please provide valid manager instance"
				)
			}
			// manager!! cannot throw here, because null was rejected just above.
			return PrivorioConnector(statusCallback, serialNumber, pin, manager!!)
		}

		fun manager(manager: BluetoothCommandManager): Builder {
			this.manager = manager
			return this
		}

		fun pin(pin: String): Builder {
			this.pin = pin
			return this
		}

		fun serialNumber(serialNumber: String): Builder {
			this.serialNumber = serialNumber
			return this
		}
	}

	fun connect(){
	    initFlow(manager) {
	    	// The manager is reset (initialized again) and the bluetooth process started before
	    	// scanning.
	    	enqueueReset()
		    enqueueStart()
		    onStatusChange(ConnectionStep.Scanning(StepStatus.LOADING))
		    onFailedToConnect { onStatusChange(
			    ConnectionStep.Connecting(
				    StepStatus.FAIL
			    )
		    ) }

		    // Scans with a timeout of 20_000. The result carries a null device when the wanted
		    // serial number was not found.
		    onDiscoverUnique(serialNumber, timeout = 20_000) { result ->
			    if (result.privorioDevice != null) {
				    onStatusChange(
					    ConnectionStep.Scanning(
						    StepStatus.SUCCESS
					    )
				    )
				    // The pin is checked against the serial number of the device the scan
				    // returned.
				    checkPin(pin, result.privorioDevice.serialNumber) { statusCode ->
					    if (statusCode == StatusCode.SUCCESS) {
						    onStatusChange(
							    ConnectionStep.PinCodeCheck(
								    StepStatus.SUCCESS
							    )
						    )
						    enqueuePinCode(result.privorioDevice, pinCode)
						    setupOnConnect()
					    } else {
						    onStatusChange(
							    ConnectionStep.PinCodeCheck(
								    StepStatus.FAIL
							    )
						    )
					    }
				    }
			    } else {
				    // hasFoundOthers is passed along so the caller can tell whether other units
				    // were seen.
				    onStatusChange(
					    ConnectionStep.Scanning(
						    StepStatus.FAIL,
						    result.hasFoundOthers
					    )
				    )
			    }
			    // Stop is enqueued for every scan result, found or not, after any pin check has
			    // been requested.
			    enqueueStop()
		    }
	    }
	}
	private fun BluetoothCommandManager.setupOnConnect(){
		onConnect { privorio ->
			if (privorio == null) onStatusChange(ConnectionStep.Connecting(StepStatus.FAIL))
			// A null device has already reported Connecting FAIL and ends here, so
			// connectedPrivorio keeps its previous value.
			if (privorio == null) return@onConnect
			connectedPrivorio = privorio
			onStatusChange(ConnectionStep.Connecting(StepStatus.SUCCESS))

			deleteSchedules(privorio) { schedulesCode ->
				//we don't care if it failed or not, delete anyway
				if (schedulesCode == StatusCode.SUCCESS) {
					// Any code other than SUCCESS is reported as a failed DeleteSchedules step.
					onStatusChange(ConnectionStep.DeleteSchedules(StepStatus.SUCCESS))
				} else {
					onStatusChange(ConnectionStep.DeleteSchedules(StepStatus.FAIL))
				}
				// Whatever the first result was, deleteSchedules is sent once more without a
				// callback.
				deleteSchedules(privorio)
			}
		}
	}
}
