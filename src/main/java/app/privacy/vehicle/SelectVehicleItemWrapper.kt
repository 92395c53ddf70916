/*
 * Wraps a SelectedVehicleItem so it can serve as a CountableIdentifiable, taking its id from the
 * wrapped item's VIN-based id.
 */
package app.privacy.vehicle

import app.counter.CountableIdentifiable

class SelectVehicleItemWrapper(val item: SelectedVehicleItem) : CountableIdentifiable {

    override val id: Any
        get() = item.id

    private var position: Int = 0
    override val count: Int get() {
        return position
    }

    /**
     * Equality and hash depend only on the wrapped item, so wrappers around equal items count as
     * equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectVehicleItemWrapper) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "DataPrivacySelectVehicleItemWrapper(item=$item)"
    }


}
