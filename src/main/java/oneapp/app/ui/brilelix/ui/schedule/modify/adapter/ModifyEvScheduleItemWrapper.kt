/*
 * Identifies a row only by its type, so every Time row gets id TIME and count 1.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import app.counter.CountableIdentifiable

data class ModifyEvScheduleItemWrapper(
    val item: ModifyEvScheduleItem,
) : CountableIdentifiable {
    override val id: Any get() = item.itemType

    private val viewType: Int = item.itemType.ordinal

    override val count: Int get() = viewType
}
