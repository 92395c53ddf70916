/*
 * Wraps a LearnMoreItem, taking its id from the item's tip and its equality and hash from the
 * item.
 */
package learnmore

import app.counter.CountableIdentifiable

class LearnMoreItemWrapper(val item: LearnMoreItem) : CountableIdentifiable {
    override val id: Any
        get() = item.id

    private var position: Int = 0

    override val count: Int get() = position

    /**
     * LearnMoreItem is a data class, so this comparison comes down to comparing their tips.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LearnMoreItemWrapper) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "LearnMoreItemWrapper(item=$item)"
    }
}
