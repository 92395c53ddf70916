/*
 * Models the entries of the climate schedule list: an info line that carries a string resource id,
 * or a row that wraps one schedule, each reporting its item type.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter

import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped

sealed class ClimateScheduleItem {

    abstract val itemType: ClimateScheduleItemType

    data class Info(val textResId: Int) : ClimateScheduleItem() {
        override val itemType = ClimateScheduleItemType.INFO
    }

    data class Row(val wrapper: ClimateScheduleWrapped) : ClimateScheduleItem() {
        override val itemType = ClimateScheduleItemType.ROW
    }
}
