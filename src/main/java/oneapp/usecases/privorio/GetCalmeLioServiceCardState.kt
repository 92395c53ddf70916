package oneapp.usecases.privorio

import app.valneto.PrivorioSnapshotUseCase
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

/**
 * vin and chargingStatus default to null, while the list fields default to empty lists and are
 * never null.
 */
data class GetCalmeLioServiceCardState(
    override val isLoading: Boolean = false,
    override val vin: String? = null,
    override val wallboxes: List<Privorio> = emptyList(),
    override val chargingStatus: EvPhevStatus.ChargingStatus? = null,
    override val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioSnapshotUseCase
