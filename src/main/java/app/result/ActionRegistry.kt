/*
 * Attaches and detaches row binders that accept O or any supertype of it.
 */
package app.result

import app.counter.CountableIdentifiable
import app.rowlist.RowBinder

interface ActionRegistry<O : CountableIdentifiable> {
    fun registerAction(action: RowBinder<in O>)
    fun unregisterAction(action: RowBinder<in O>)
}
