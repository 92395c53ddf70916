/*
 * Models the two kinds of schedule list entries: a label given by a string resource id, and a
 * charging schedule row. Each has a fixed EvScheduleItemType.
 */
package oneapp.app.ui.brilelix.ui.schedule.list.adapter

import oneapp.domain.dto.vehicle.remote.ChargingScheduleWrapped

sealed class ScheduleListItem {
    abstract val type: EvScheduleItemType

    data class LabelItem(val labelResId: Int) : ScheduleListItem() {
        override val type: EvScheduleItemType = EvScheduleItemType.LABEL
    }

    data class ListItem(val wrapper: ChargingScheduleWrapped) : ScheduleListItem() {
        override val type: EvScheduleItemType = EvScheduleItemType.ITEM
    }
}
