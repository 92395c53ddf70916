/*
 * Wraps a climate schedule with a loading flag, false by default, exposing its number and enabled
 * state.
 */
package oneapp.domain.dto.vehicle.remote

import oneapp.utilsnative.extensions.orZero

data class ClimateScheduleWrapped(val isLoading: Boolean = false, val data: ClimateSchedule) {
    val levelValue get() = data.scheduleNo.orZero()
    val isScheduleActive get() = data.isEnabled
}
