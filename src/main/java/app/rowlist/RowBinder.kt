package app.rowlist

import app.counter.CountableIdentifiable

/**
 * Default bind does nothing, so overriding is optional for subclasses.
 */
abstract class RowBinder<T : CountableIdentifiable> {
    open fun bind(obj: RowItem<out T>) {}
}
