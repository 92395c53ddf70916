/*
 * Describes a remote command aimed at one privorio serial, with an optional VIN and a nullable
 * custom timeout.
 */
package app.privorio.model

import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.utilsnative.extensions.empty

data class PrivorioRemoteCommand(
    val serialNumber: String,
    val command: PrivorioCommand,
    val vin: String = String.empty,
    val customTimeout: Long? = null
) {
    /**
     * Both flags are fixed at construction, and any other command sets neither.
     */
    val isPrimaryCommand = command == PrivorioCommand.ChargeNow
    val isSecondaryCommand = command == PrivorioCommand.RandomDelayOverride
}
