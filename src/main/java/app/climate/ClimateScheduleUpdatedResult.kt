/*
 * Holds the outcome of a schedule update: the schedule, or null.
 */
package app.climate

import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateScheduleUpdatedResult:UseCaseState{
    val schedule: ClimateSchedule?
}
