/*
 * Wraps a schedule item for counted, identifiable lists.
 */
package climate.schedule

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter.ClimateScheduleItem

data class ClimateScheduleItemWrapper(val item: ClimateScheduleItem) :
    CountableIdentifiable {

    private val viewType: Int = item.itemType.ordinal

    /**
     * Id is the item type itself, while count is its ordinal.
     */
    override val id: Any get() {
        return item.itemType
    }

    override val count: Int get() {
        return viewType
    }
}
