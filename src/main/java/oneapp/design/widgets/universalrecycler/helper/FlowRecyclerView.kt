/*
 * Turns an adapter's row callbacks into a cold Flow of RowItems. Each collector registers its own
 * RowBinder and forwards every item the adapter passes to bind. When the collector stops, the
 * binder is unregistered. Both overloads do the same thing and differ only in the type they
 * register with.
 */
package oneapp.design.widgets.universalrecycler.helper

import app.counter.CountableIdentifiable
import app.result.ActionRegistry
import app.result.ObservableAdapter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * A helper object for working with RecyclerViews and Kotlin Flows.
 */
object FlowRecyclerView {

    fun <O : CountableIdentifiable> onItemClick(adapter: ObservableAdapter<O>): Flow<RowItem<O>> = channelFlow {
        val rowBinder = object : RowBinder<O> {
            override fun bind(obj: RowItem<out O>) {
                // bind is a plain non-suspending callback, so trySend is used. If the channel
                // buffer is full or closed, the item is dropped rather than blocking the caller.
                trySend(obj)
            }
        }

        adapter.registerAction(rowBinder)

        // awaitClose keeps the producer open until the collector cancels. Unregistering here stops
        // the adapter from calling a binder whose flow has ended.
        awaitClose {
            adapter.unregisterAction(rowBinder)
        }
    }

    fun <O : CountableIdentifiable> onItemClick(adapter: ActionRegistry<O>): Flow<RowItem<O>> = channelFlow {
        val rowBinder = object : RowBinder<O> {
            override fun bind(obj: RowItem<out O>) {
                trySend(obj)
            }
        }

        adapter.registerAction(rowBinder)

        awaitClose {
            adapter.unregisterAction(rowBinder)
        }
    }
}
