/*
 * Describes one state of the toggleable schedule list: a title, wrapped schedules and a message.
 */
package app.climate

import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateSchedulesLoadedResult : UseCaseState{
    val title: String
    val data: List<ClimateScheduleWrapped>
    val message: String
}
