/*
 * Describes one state of the schedule list: the isLoading flag it redeclares from UseCaseState,
 * wrapped schedules and a message.
 */
package app.climate

import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateScheduleSummaryResult: UseCaseState{
    override val isLoading: Boolean
    val data: List<ClimateScheduleWrapped>
    val message: String
}
