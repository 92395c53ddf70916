/*
 * Carries a vin with an optional next charging event as use case state.
 */
package app.usecases

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ChargingScheduleState : UseCaseState {
    val vin: String
    val data: EvPhevStatus.NextChargingEvent?
}
