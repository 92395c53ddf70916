package app.usecases

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Exposes only brileLix; any other vehicle status fields are not part of this type.
 */
interface VehicleStatus : UseCaseState {
    val brileLix: EvPhevStatus?
}
