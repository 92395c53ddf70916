/*
 * Holds one emitted state of the observed schedules as a plain list.
 */
package app.climate

import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateSchedulesResult:UseCaseState{
    val data:List<ClimateSchedule>
}
