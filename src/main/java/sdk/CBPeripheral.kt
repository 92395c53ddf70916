/*
 * Immutable value pairing a device serial number with its MAC address.
 */
package sdk

public data class CBPeripheral(
    val serialNumber: String,
    val macAddress: String,
)
