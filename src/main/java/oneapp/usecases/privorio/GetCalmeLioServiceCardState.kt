/*
 * Immutable snapshot that combines a vehicle VIN, wallboxes, EV charging status and pending
 * commands. Each field defaults to null or an empty list, so a new instance means nothing is
 * loaded yet.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioSnapshotUseCase
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class GetCalmeLioServiceCardState(
    override val isLoading: Boolean = false,
    val vin: String? = null,
    override val wallboxes: List<Privorio> = emptyList(),
    override val chargingStatus: EvPhevStatus.ChargingStatus? = null,
    val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioSnapshotUseCase {
    // The dashboard card reads the VIN as serialNumber and the pending commands as rfidCards.
    override val serialNumber: String? get() = vin
    /**
     * rfidCards is empty whenever pendingCommands is empty.
     */
    override val rfidCards: List<Privorio.PendingCommand> get() = pendingCommands
}
