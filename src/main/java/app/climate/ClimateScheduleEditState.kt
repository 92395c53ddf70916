/*
 * Describes one state of the start-time and days editor: schedule, validity and display text.
 */
package app.climate

import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateScheduleEditState:UseCaseState{
    val data: ClimateSchedule?
    val isValid: Boolean
    val description: String
    val category: String
}
