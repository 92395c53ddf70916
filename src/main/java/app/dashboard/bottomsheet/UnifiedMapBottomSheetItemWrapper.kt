package app.dashboard.bottomsheet

import app.counter.CountableIdentifiable

/**
 * Reordering the type enum changes count for every wrapped item.
 */
data class ItemWrapper(
    val item: TypedItem
) : CountableIdentifiable {
    override val id: Any
        get() = item.type

    // Ordinal of the item's type, taken once at construction.
    override val count: Int = item.type.ordinal
}
