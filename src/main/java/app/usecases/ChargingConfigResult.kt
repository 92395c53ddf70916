package app.usecases

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCaseState
import tormevik.TormeVik

/**
 * Exposes the same config and pending-command getters as PrivorioStateResult.
 */
interface ChargingConfigResult : UseCaseState {

    val chargingConfig: TormeVik?

    val wallboxes: List<Privorio.PendingCommand>
}
