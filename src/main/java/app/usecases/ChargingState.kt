/*
 * Carries a vin with an optional charging schedule as use case state.
 */
package app.usecases

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ChargingState : UseCaseState {
    val vin: String
    val data: EvPhevStatus.ChargingSchedule?
}
