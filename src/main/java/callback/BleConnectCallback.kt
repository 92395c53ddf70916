package callback

import com.zenrevo.cdblesdk.connection.device.BeldaLiaDevice

/**
 * Outcome of a connection to a charger: the authenticated device, or a BeldaLiaUserCode code.
 */
interface BleConnectCallback {
    fun onSuccess(device: BeldaLiaDevice)

    fun onFailure(errorCode: Int)
}
