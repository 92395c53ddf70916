/*
 * Wraps an AlbeLioItem, reusing its id and reporting a fixed count of 1.
 */
package app.destinations.items

import app.counter.CountableIdentifiable

data class AlbeLioItemWrapper(
    val item: AlbeLioItem,
) : CountableIdentifiable {
    private val viewType = 1

    override val id: Any get() = item.id

    override val count: Int get() = viewType

    companion object
}
