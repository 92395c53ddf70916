/*
 * Connects paged data to UniversalViewHolder rows. Data enters through submitData2, and every
 * bound holder gets the shared internalListener, which passes row actions on to each registered
 * RowBinder. Load states become PagingListState, using mediator states when they exist. Holder
 * lifecycle follows the window: start on attach, destroy on detach, recycle when the view is
 * recycled.
 */
package oneapp.design.widgets.universalrecycler

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import app.counter.CountableIdentifiable
import app.paging.toUiState
import app.result.PagingAdapter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.design.widgets.universalrecycler.helper.PagingListState
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

abstract class UniversalPagingDataAdapter<O : CountableIdentifiable>(
    diffCallback: UniversalDiffCallback<O>,
) : PagingDataAdapter<O, UniversalViewHolder<O>>(diffCallback),
    PagingAdapter<O> {

    /**
     * Copy-on-write, so a listener can register or unregister while internalListener is iterating
     * without a concurrent-modification failure.
     */
    private val listeners = CopyOnWriteArrayList<RowBinder<in O>>()

    // Forwards item actions from view holders to every registered listener
    private val internalListener = object : RowBinder<O> {
        override fun bind(obj: RowItem<out O>) {
            listeners.forEach { listener -> listener.bind(obj) }
        }
    }

    private fun noOp(): Unit = Unit

    override fun registerAction(action: RowBinder<in O>) {
        listeners.add(action)
    }

    override fun unregisterAction(action: RowBinder<in O>) {
        listeners.remove(action)
    }

    override fun submitData2(newPagedList: PagingData<O>) {
        // The lifecycle-based submitData ties paging collection to the subclass's lifecycle, so
        // that property must be usable before the first submission.
        submitData(lifecycle, newPagedList)
        addOnPagesUpdatedListener(::noOp)
    }

    override val events: Flow<PagingListState>
        get() {
            return loadStateFlow
                .map { loadStates ->
                    loadStates.mediator?.toUiState(itemCount) ?: loadStates.toUiState(itemCount)
                }
        }

    /**
     * The item's count is its view type; a not-yet-loaded placeholder returns null and so gets
     * view type -1.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.count ?: -1

    /**
     * The snapshot's items are the loaded ones only, without placeholders.
     */
    override val items2: List<O> get() = snapshot().items

    override fun addInvalidateListener(listener: () -> Unit) {
        addOnPagesUpdatedListener(listener)
    }

    abstract val lifecycle: Lifecycle

    override fun onBindViewHolder(holder: UniversalViewHolder<O>, position: Int) {
        // Placeholder positions are not bound, so the holder keeps whatever it last showed.
        getItem(position)?.let { item ->
            holder.bind(
                obj = item,
                action = internalListener,
            )
        }
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<O>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewAttachedToWindow(holder: UniversalViewHolder<O>) {
        super.onViewAttachedToWindow(holder)
        holder.start()
    }

    override fun onViewDetachedFromWindow(holder: UniversalViewHolder<O>) {
        holder.destroy()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: UniversalViewHolder<O>) {
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
