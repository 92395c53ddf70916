/*
 * Converts between PrivorioDevice and CBPeripheral by copying the serial number and MAC address in
 * both directions.
 */
package app.mapping

import app.dordatra.PrivorioDevice
import sdk.CBPeripheral

fun PrivorioDevice.toDto() = CBPeripheral(
    serialNumber = this.serialNumber,
    macAddress = this.macAddress
)

fun CBPeripheral.toModel() = PrivorioDevice(
    serialNumber = this.serialNumber,
    macAddress = this.macAddress
)
