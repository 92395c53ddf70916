/*
 * Pairs a charging schedule with a loading flag; a null enabled value reads as false.
 */
package oneapp.domain.dto.vehicle.remote

import oneapp.utilsnative.extensions.orZero

data class ChargingScheduleWrapped(val isLoading: Boolean, val data: EvPhevStatus.ChargingSchedule) {
    val dataValue get() = data.id.orZero()
    val isDataEnabled get() = data.enabled ?: false
}
