/*
 * Draws one dot per item of a UniversalRecycler's adapter and keeps the selected dot in step with
 * the pager. attachRecycler registers a data observer on the adapter and a snap helper whose page
 * callbacks move the selection. Adapter changes rebuild the dots, clamp the current position and
 * hide the indicator when there are fewer than two items. Dot clicks and swipes are forwarded to
 * the listener set through setListener. detach, or a new attachRecycler, unregisters the observer
 * from the adapter it was registered on.
 */
package oneapp.design.widgets.viewpagers.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import oneapp.design.widgets.recyclerpager.OABaseRVPagerSnapHelperListenable
import oneapp.design.widgets.recyclerpager.PagerListener
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import oneapp.utils.listeners.SwipeDirection
import oneapp.utilsnative.extensions.logThrowable

class OARecyclerIndicator(context: Context, attrs: AttributeSet?) : BaseIndicator(context, attrs) {

    private var recycler: UniversalRecycler? = null
    private var snapHelper: OABaseRVPagerSnapHelperListenable? = null
    private var listener: PagerListener? = null
    /**
     * Kept apart from recycler so the observer is removed from the adapter it was added to, even
     * after the recycler is replaced.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    /** The listener set through setListener, for IndicatorPagerListener to forward to. */
    internal val pagerListener: PagerListener? get() = listener

    internal var currentPosition = 0
    override fun getCurrentPosition(): Int = currentPosition

    /**
     * Only informs the listener; the selected dot moves when the pager reports the new page.
     */
    private val clickListener: (Int) -> Unit = { index: Int -> listener?.onPageIndexChanged(index) }
    override val indicatorClickListener: ((Int) -> Unit) get() = clickListener

    /**
     * The dots are rebuilt on full data-set changes and on range inserts, moves and removals.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            onAdapterChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            onAdapterChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            onAdapterChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            onAdapterChanged()
        }

    }

    private val pagerCallback = object : PagerListener {
        override fun onPageSelected(position: Int, firstPageSelected: Boolean) {
            // The old position goes into lastPosition before currentPosition is overwritten, so
            // selectDot sees both.
            lastPosition = getCurrentPosition()
            currentPosition = position
            selectDot(position)
        }

        override fun onPageIndexChanged(index: Int) {
            listener?.onPageIndexChanged(index)
        }

        override fun onSwipe(direction: SwipeDirection) {
            listener?.onSwipe(direction)
        }
    }

    private val swipeListener: (SwipeDirection) -> Unit = { direction: SwipeDirection -> listener?.onSwipe(direction) }
    override val indicatorSwipeListener: ((SwipeDirection) -> Unit) get() = swipeListener

    fun setListener(listener: PagerListener) {
        this.listener = listener
    }

    internal val countItems: Int get() = getItemsCount()

    private fun getItemsCount(): Int {
        return when (val adapter = recycler?.adapter) {
            null -> 0
            is UniversalAdapter<*> -> adapter.itemCount
            else -> adapter.itemCount
        }
    }

    /**
     * Example: with 5 items and currentPosition 7, maxIndex is 4 and the position becomes 4; with
     * 0 items maxIndex is 0. The selection is re-sent even when the position is unchanged.
     */
    private fun clampPosition(count: Int) {
        val maxIndex = (count - 1).coerceAtLeast(0)
        currentPosition = currentPosition.coerceAtMost(maxIndex)
        pagerCallback.onPageSelected(currentPosition) //force update the selected item
    }

    private fun rebuild() {
        removeAllViews()
        val itemsCount = getItemsCount()
        clampPosition(itemsCount)
        createDots(itemsCount)
    }

    private fun onAdapterChanged() {
        rebuild()
        // Two or more items show the dots; zero or one item hides them.
        visibility = when (getItemsCount() > 1) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun attachRecycler(recyclerView: UniversalRecycler?) {
        unregisterObserver()
        recycler = recyclerView
        if (recyclerView != null) {
            val adapter = recyclerView.adapter
            if (adapter != null) {
                // If registering throws, the error is logged and observedAdapter stays null, so no
                // unregister is tried later; the dots are still built.
                try {
                    adapter.registerAdapterDataObserver(observer)
                    observedAdapter = adapter
                } catch (e: Exception) {
                    OARecyclerIndicator::class.java.logThrowable(e)
                }

                lastPosition = -1  //this is to forcibly update the first dot when the pager started
                currentPosition = 0  //setting the currentPosition to selected the first dot when the pages started

                rebuild()
            }
            // Any previous snap helper is detached first, so only one helper feeds pagerCallback.
            // This runs even when the recycler has no adapter.
            snapHelper?.detach()
            snapHelper = OABaseRVPagerSnapHelperListenable().also { listenable ->
                listenable.attach(recyclerView, pagerCallback)
            }
        }
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Stops page callbacks and adapter notifications; recycler, listener and currentPosition keep
     * their values.
     */
    fun detach() {
        //remove listeners
        snapHelper?.detach()

        unregisterObserver()
    }

    private fun unregisterObserver() {
        observedAdapter?.unregisterAdapterDataObserver(observer)
        observedAdapter = null
    }

    /**
     * Select the dot of the position received.
     */
    fun selectPage(position: Int) {
        // Routed through pagerCallback so lastPosition and currentPosition update exactly as for a
        // swipe.
        pagerCallback.onPageSelected(position)
    }
}
