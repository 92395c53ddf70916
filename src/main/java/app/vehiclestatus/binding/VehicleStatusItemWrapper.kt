/*
 * Wraps a vehicle status item so that its item type's ordinal serves as both count and id; items
 * of one type share an id.
 */
package app.vehiclestatus.binding

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItem

data class VehicleStatusItemWrapper(
    val item: VehicleStatusItem
) : CountableIdentifiable {
    override val count: Int = item.itemType.ordinal
    override val id: Any
        get() = count
}
