/*
 * Wraps an RfidCard for counting, keyed by the card's id, with a count that is always 1.
 */
package app.listitems

import app.counter.CountableIdentifiable
import app.privorio.model.RfidCard

data class RfidCardItemWrapper(
    val item: RfidCard
) : CountableIdentifiable {
    override val id: Any
        get() = item.id
    override val count: Int
        get() = viewType

    private val viewType = 1

    companion object
}
