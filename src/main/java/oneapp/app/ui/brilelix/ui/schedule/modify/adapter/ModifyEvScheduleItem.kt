/*
 * Describes the rows of the schedule editing list as immutable data. Each subclass fixes its own
 * itemType, which ModifyEvScheduleItemWrapper turns into an id and a count. Time and Toggle rows
 * also carry a string id, a label resource and their value. Being data classes, two items compare
 * equal when all their constructor fields match.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import androidx.annotation.StringRes
import oneapp.domain.dto.bases.Day
import org.joda.time.DateTime

sealed class ModifyEvScheduleItem {
    abstract val itemType: ModifyEvScheduleItemType
    data class Header(@StringRes val labelResId: Int) : ModifyEvScheduleItem() {
        override val itemType: ModifyEvScheduleItemType = ModifyEvScheduleItemType.HEADER
    }

    data class Time(val id: String, @StringRes val labelResId: Int, val dateTime: DateTime) :
        ModifyEvScheduleItem() {
        override val itemType: ModifyEvScheduleItemType = ModifyEvScheduleItemType.TIME
    }

    data class Toggle(val id: String, @StringRes val labelResId: Int, val isOn: Boolean) :
        ModifyEvScheduleItem() {
        override val itemType: ModifyEvScheduleItemType = ModifyEvScheduleItemType.TOGGLE
    }

    data class Weekdays(val days: List<Day>) : ModifyEvScheduleItem() {
        override val itemType: ModifyEvScheduleItemType = ModifyEvScheduleItemType.WEEKDAYS
    }
}
