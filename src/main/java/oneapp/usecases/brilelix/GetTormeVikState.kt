/*
 * Immutable state holding a TormeVik configuration, pending commands and a VIN, published through
 * ChargingConfigResult.
 */
package oneapp.usecases.brilelix

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import tormevik.TormeVik
import app.usecases.ChargingConfigResult

/**
 * ChargingConfigResult exposes tormeVik as chargingConfig and pendingCommands as wallboxes; vin
 * is not exposed.
 */
data class GetTormeVikState(
    val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    override val isLoading: Boolean = false,
    val vin: String = String.empty,
    val tormeVik: TormeVik? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : ChargingConfigResult {
    /**
     * chargingConfig is null in the default state, so callers must handle a missing configuration.
     * pendingCommands comes first in the constructor, so positional arguments differ from the
     * sibling states.
     */
    override val chargingConfig: TormeVik? get() = tormeVik
    override val wallboxes: List<Privorio.PendingCommand> get() = pendingCommands
}
