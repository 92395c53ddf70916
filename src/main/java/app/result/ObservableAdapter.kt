/*
 * Describes an adapter that exposes its current items, item count and change notifications, using
 * the same method names as a RecyclerView adapter so that data observers and row binders can be
 * attached from outside.
 */
package app.result

import androidx.recyclerview.widget.RecyclerView
import app.counter.CountableIdentifiable
import app.rowlist.RowBinder

interface ObservableAdapter<D : CountableIdentifiable> {

    /**
     * Binders that accept D or any supertype of D can be registered here.
     */
    fun registerAction(action: RowBinder<in D>)

    fun unregisterAction(action: RowBinder<in D>)

    fun getItemCount(): Int

    val items2: List<D>

    fun notifyDataSetChanged()

    fun notifyItemRemoved(position: Int)

    fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)
    fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)
}
