/*
 * Adapts the CDManager SDK to PrivorioBtManager, and this class keeps no state beyond its four
 * configuration values. initialize must run first, because it hands those values to the SDK before
 * initSDK. Observer methods wrap the SDK listeners so each device the SDK reports is mapped with
 * toModel before the caller's action runs. Command methods pass devices to the SDK through toDto.
 * Their result callbacks cast the SDK data to nullable ConfigurationData and turn its code into a
 * StatusCode.
 */
package oneapp.framework.btmanager

import com.zenrevo.junoappsdk.CDManager
import app.mapping.toDto
import app.mapping.toModel
import oneapp.framework.btmanager.domain.StatusCode
import oneapp.utilsnative.extensions.empty
import sdk.CDPincodeParams
import sdk.ConfigurationData
import app.dordatra.PrivorioDevice

class CdPrivorioBtManager(
	private val appId: String,
	private val appKey: String,
	private val url: String,
	private val publicKey: String,
) : PrivorioBtManager {

	override fun initialize() {
		CDManager.setAppId(appId)
		CDManager.setAppKey(appKey)
		CDManager.setPublicKey(publicKey)
		CDManager.setBaseUrl(url)

		// The SDK is started only after all four values have been set.
		CDManager.initSDK()
	}

	override fun observeWallboxes(action: (PrivorioDevice) -> Unit) {
		// Registering again with CDManager replaces or adds a listener at the SDK's discretion,
		// and addPrivorio sets it to null.
		CDManager.addConnectListener { action(it.toModel()) }
	}

	override fun observePrivorioDisconnect(action: (PrivorioDevice) -> Unit) {
		// Callbacks come from the SDK's disconnect listener.
		CDManager.addDisconnectListener { action(it.toModel()) }
	}

	override fun readStatus(
		privorio: PrivorioDevice,
		responseCallback: (StatusCode) -> Unit,
	) {
		// Sends a UK legislation configuration with scheduling off (0) and no schedule limits, then
		// reports its result code. Null data gives StatusCode.fromCode(null); data of any other type
		// throws ClassCastException.
		CDManager.configureUkLegislation(
			scheduleEnable = 0,
			scheduleLimits = arrayOf(),
			serialNumber = privorio.serialNumber,
		) { responseCallback(StatusCode.fromCode((it.data as ConfigurationData?)?.code)) }
	}

	override fun authorize(
		privorio: PrivorioDevice,
		pinCode: String,
	) {
		// Only starts the connection, with an empty string as the last argument, and reports no
		// result through this method.
		CDManager.startConnectPeripheral(privorio.toDto(), pinCode, String.empty())
	}

	override fun pairWithPin(
		pinCode: String,
		serialNumber: String,
		responseCallback: (StatusCode) -> Unit,
	) {
		// Result handling matches readStatus: null data gives StatusCode.fromCode(null), and data
		// of any other type throws ClassCastException.
		CDManager.checkPincode(
			pincodeParams = CDPincodeParams(
				pincode = pinCode,
				serialNumber = serialNumber
			)
		) { responseCallback(StatusCode.fromCode((it.data as ConfigurationData?)?.code)) }
	}

	override fun onDiscoverPeripheral(
		timeout: Long,
		action: (PrivorioDevice) -> Unit,
	) {
		CDManager.addInitializedListener {
			action(it.toModel())
		}
	}

	/**
	 * Setting the listeners to null stops callbacks from observeWallboxes and
	 * observePrivorioDisconnect.
	 */
	override fun addPrivorio(privorio: PrivorioDevice) {
		// The device is disconnected before the connect, disconnect and scan-failed listeners are
		// cleared.
		CDManager.disconnectPeripheral(privorio.toDto())
		CDManager.addConnectListener(null)
		CDManager.addDisconnectListener(null)
		CDManager.addScanFailedListener(null)
	}

	override fun start() {
		// start and stop only register the scan callback and cancel pending SDK work; neither
		// touches the listeners.
		CDManager.registerScanCallback()
	}

	override fun stop() {
		CDManager.cancelPending()
	}

}
