/*
 * Adapts a list item to CountableIdentifiable: count is the ordinal of the item's resolved type,
 * and id is its itemType. Equality and hashing delegate wholly to the wrapped item.
 */
package welviVia

import app.counter.CountableIdentifiable
import oneapp.app.ui.privorio.welvivia.list.WelviViaItemType
import oneapp.app.ui.privorio.welvivia.list.items.WelviViaItem

class WelviViaItemWrapper(
    private val wrappedItem: WelviViaItem
) : CountableIdentifiable {

    /**
     * Cached once at construction. count returns this enum ordinal, so reordering the enum's
     * constants changes the count.
     */
    private val typeIndex: Int = wrappedItem.resolveItemType().ordinal

    override val count: Int get() {
        return typeIndex
    }

    /**
     * Read from itemType on every access, unlike count, which comes from resolveItemType()
     * evaluated once at construction.
     */
    override val id: WelviViaItemType get() {
        return wrappedItem.itemType
    }

    fun getItem(): WelviViaItem {
        return wrappedItem
    }

    /**
     * Two wrappers are equal exactly when their wrapped items are equal, matching hashCode, which
     * returns the item's own hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelviViaItemWrapper) return false

        if (wrappedItem != other.wrappedItem) return false

        return true
    }

    override fun hashCode(): Int {
        return wrappedItem.hashCode()
    }

    override fun toString(): String {
        return "WelviViaItemWrapper(item=$wrappedItem)"
    }

}
