/*
 * Use case state that pairs a title with wrapped charging schedules; ScheduleStreamUseCase's
 * invoke emits it.
 */
package app.usecases

import oneapp.domain.dto.vehicle.remote.ChargingScheduleWrapped
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioListResult : UseCaseState {
    val title: String
    val data: List<ChargingScheduleWrapped>
}
