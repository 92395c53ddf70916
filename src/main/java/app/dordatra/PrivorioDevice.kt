/*
 * Pairs a device's serial number and MAC address as one value.
 */
package app.dordatra

data class PrivorioDevice(
    val serialNumber: String,
    val macAddress: String
)
