/*
 * Wraps a row model so that the row's kind serves as both its identity and its count.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import app.counter.CountableIdentifiable

data class ModifyNextChargingItemWrapper(
    val item: ModifyNextChargingItemModel
) : CountableIdentifiable {
    override val id: Any
        get() = item.type

    override val count = item.type.ordinal

    fun count(): Int {
        return count
    }
}
