package app.rowlist

import app.counter.CountableIdentifiable

/**
 * Receives a row item to bind; implementers may skip overriding it.
 */
interface RowBinder<T : CountableIdentifiable> {
    fun bind(obj: RowItem<out T>) {}
}
