/*
 * Adapts a schedule list item to CountableIdentifiable: the id is the item's type, and the count
 * is that type's ordinal, read once when the wrapper is built.
 */
package app.ui.evschedule

import androidx.compose.runtime.internal.StabilityInferred
import app.counter.CountableIdentifiable
import oneapp.app.ui.brilelix.ui.schedule.list.adapter.ScheduleListItem

@StabilityInferred(parameters = 1)
data class EvScheduleItemWrapper(val item: ScheduleListItem) : CountableIdentifiable {

    private val itemOrdinal = item.type.ordinal

    override val id: Any
        get() = item.type

    override val count: Int
        get() = itemOrdinal
}
