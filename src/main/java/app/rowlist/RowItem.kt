/*
 * Pairs a list item with its position and an optional tag; toString prints all three.
 */
package app.rowlist

import app.counter.CountableIdentifiable

open class RowItem<out T : CountableIdentifiable>(
    open val position: Int,
    open val item: T,
    open val tag: Any?
) {
    override fun toString(): String {
        return "RowItemObj(position=$position, item=$item, tag=$tag)"
    }
}
