/*
 * Wraps a privacy item to expose it as countable, reusing the item's id. Equality depends only on
 * item.
 */
package app.privacy2

import app.counter.CountableIdentifiable

data class DataPrivacyItemWrapper(
    val item: DataPrivacyItem
) : CountableIdentifiable {

    private var index: Int = 0

    override val id: Any get() {
        return item.id
    }

    override val count: Int get() {
        return index
    }

}
