/*
 * Wraps a location item so a counted list can identify it by its key and count it as one.
 */
package destination

import app.counter.CountableIdentifiable

data class DestinationItemWrapper(val item: LocationItemContent) : CountableIdentifiable {
    override val id: Any
        get() = item.key
    private val viewType = 1
    /**
     * Always returns 1, because viewType is a fixed constant.
     */
    override val count: Int get() {
        return viewType
    }

    companion object
}
