/*
 * Checks pending commands for a serial number and command pair.
 */
package oneapp.domain.dto.privorio

import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Serial compares via equalsIgnoreCase and command via equals. An empty list gives false.
 */
fun List<Privorio.PendingCommand>.containsMatchingCommand(serialNumber: String, command: PrivorioCommand): Boolean =
    this.any {
        (it.remoteCommand.serialNumber equalsIgnoreCase serialNumber) &&
            it.remoteCommand.command == command
    }
