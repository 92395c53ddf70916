package oneapp.usecases.brilelix

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import tormevik.TormeVik
import app.usecases.ChargingConfigResult

/**
 * vin is the only field without override, so ChargingConfigResult does not expose it.
 */
data class GetTormeVikState(
    override val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    override val isLoading: Boolean = false,
    val vin: String = String.empty,
    override val tormeVik: TormeVik? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : ChargingConfigResult
