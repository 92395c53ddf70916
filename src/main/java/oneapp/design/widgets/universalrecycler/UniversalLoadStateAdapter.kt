/*
 * Shows a paging load state as a row. On each bind it builds an item from the current LoadState
 * and binds it with one shared row binder. That binder forwards every bound row to each registered
 * action.
 */
package oneapp.design.widgets.universalrecycler

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import java.util.concurrent.CopyOnWriteArrayList
import app.counter.CountableIdentifiable
import app.result.ActionRegistry
import app.rowlist.RowBinder
import app.rowlist.RowItem

abstract class UniversalLoadStateAdapter<O : CountableIdentifiable> : LoadStateAdapter<UniversalViewHolder<O>>(),
    ActionRegistry<O> {

    private val observers = CopyOnWriteArrayList<RowBinder<in O>>()

    override fun registerAction(action: RowBinder<in O>) {
        observers.add(action)
    }

    override fun unregisterAction(action: RowBinder<in O>) {
        observers.remove(action)
    }

    private val observer: RowBinder<O> = object : RowBinder<O> {
        override fun bind(obj: RowItem<out O>) {
            observers.forEach { it.bind(obj) }
        }
    }

    abstract fun createItem(loadState: LoadState): O

    /**
     * Final, so every subclass binds through createItem, which builds a fresh item on each bind.
     */
    final override fun onBindViewHolder(holder: UniversalViewHolder<O>, loadState: LoadState) {
        holder.bind(createItem(loadState), observer)
    }
}
