/*
 * Extends ObservableAdapter with replacing the whole list and one nullable list listener.
 */
package app.result

import app.counter.CountableIdentifiable

interface DataAdapter<D : CountableIdentifiable> : ObservableAdapter<D> {
    fun setList(newList: List<D>)
    fun observeList(listener: ((List<D>) -> Unit)?)
}
