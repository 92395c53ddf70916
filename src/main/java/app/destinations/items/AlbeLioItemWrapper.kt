package app.destinations.items

import app.counter.CountableIdentifiable

data class AlbeLioItemWrapper(
    val item: AlbeLioItem,
) : CountableIdentifiable {
    private val viewType = 1

    override fun identifier(): Any = item.identifier()

    /**
     * Always returns the constant viewType of 1, whatever item is wrapped.
     */
    override fun count(): Int = viewType

    companion object
}
