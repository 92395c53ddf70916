/*
 * A list adapter that gets its rows from an asynchronous differ and uses each item's count as its
 * view type. Every holder is bound with one shared row binder, which forwards each bound row to
 * all registered actions, so actions can change without rebinding. The adapter tracks the
 * RecyclerView it is attached to. It reports each committed list to an optional listener and
 * passes attach, detach and recycle events to the holders' start, destroy and recycle.
 */
package oneapp.design.widgets.universalrecycler

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import app.counter.Countable
import app.counter.CountableIdentifiable
import app.result.DataAdapter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

abstract class UniversalAdapter<D : CountableIdentifiable>(diffCallback: UniversalDiffCallback<D>?) :
    ListAdapter<D, UniversalViewHolder<D>>(diffCallback ?: DefaultDiffCallback<D>()), DataAdapter<D> {

    /**
     * Copy-on-write lets the forwarding loop iterate while actions are being added or removed.
     */
    private val observers = CopyOnWriteArrayList<RowBinder<in D>>()

    var recyclerView: RecyclerView? = null
        private set

    private var onListChanged: ((List<D>) -> Unit)? = null

    val items: List<D> get() = currentList

    override val items2: List<D> get() = items

    override fun setList(newList: List<D>) {
        // An equal list skips diffing but still notifies the list listener, so every setList call
        // reaches it. The shown list is handed back to the differ, which drops a diff still running
        // for an earlier list: that diff would otherwise land after this call and replace it.
        if (items == newList) {
            submitList(items)
            onCurrentListChanged(items, items)
        } else {
            submitList(newList)
        }
    }

    override fun registerAction(action: RowBinder<in D>) {
        observers.add(action)
    }

    override fun unregisterAction(action: RowBinder<in D>) {
        observers.remove(action)
    }

    /**
     * The count is the view type, so items with equal counts get the same kind of holder.
     */
    override fun getItemViewType(position: Int): Int = (items[position] as Countable).count

    override fun observeList(f: ((List<D>) -> Unit)?) {
        onListChanged = f
    }

    open fun getOnListChangedListener(): ((List<D>) -> Unit)? = onListChanged

    private val observer: RowBinder<D> = object : RowBinder<D> {
        override fun bind(obj: RowItem<out D>) {
            observers.forEach { it.bind(obj) }
        }
    }

    override fun onBindViewHolder(holder: UniversalViewHolder<D>, position: Int) {
        holder.bind(items[position], observer)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCurrentListChanged(previousList: List<D>, currentList: List<D>) {
        getOnListChangedListener()?.invoke(currentList)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        // Clearing the listener here means a later attachment must call observeList again to
        // receive list updates.
        observeList(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<D>, position: Int, payloads: MutableList<Any>
    ) {
        // Non-empty payloads mean a partial update. Empty payloads go through the base class,
        // which falls back to the two-argument full bind.
        if (payloads.isNotEmpty()) {
            bindWithPayloads(holder, position, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Ignores the payloads and rebinds the whole item unless this method is overridden.
     */
    open fun bindWithPayloads(
        holder: UniversalViewHolder<D>, position: Int, payloads: MutableList<Any>
    ) {
        holder.bind(items[position], observer)
    }

    override fun onViewAttachedToWindow(holder: UniversalViewHolder<D>) {
        super.onViewAttachedToWindow(holder)
        holder.start()
    }

    override fun onViewDetachedFromWindow(holder: UniversalViewHolder<D>) {
        // The holder is destroyed before the base call, the reverse of attaching, where the base
        // call runs first.
        holder.destroy()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: UniversalViewHolder<D>) {
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
