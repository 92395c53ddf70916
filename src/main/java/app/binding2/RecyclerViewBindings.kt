/*
 * Provides RecyclerView data binding adapters for swipe handling, paging adapters with optional
 * load-state header and footer, type-checked adapters and decorations, scrolling to a position,
 * and reporting visible children. Swipe helpers live in a file-level map keyed by the
 * RecyclerView, so each rebind detaches the previous helper before attaching a new one. Scrolling
 * either moves the RecyclerView itself or, when its nested scrolling is disabled, scrolls an
 * enclosing NestedScrollView, waiting for a layout pass if the target child is not attached yet.
 */
@file:JvmName("RecyclerViewBindings")

package app.binding2

import android.view.View
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.result.ActionRegistry
import app.result.AdapterMarker
import app.result.ItemActionListener
import app.result.MovingStateListener
import app.result.ObservableAdapter
import app.result.PagingAdapter
import app.rowlist.ScrollListener
import oneapp.design.widgets.scroll.OAScrollView
import oneapp.design.widgets.universalrecycler.listeners.SwipeLayoutItemTouchHelperCallback
import oneapp.utils.extensions.findAncestorOfType
import oneapp.utils.extensions.getScreenY
import java.io.InvalidObjectException
import java.util.WeakHashMap

/**
 * Weak keys let an entry disappear once its RecyclerView is no longer referenced elsewhere. At
 * most one helper is stored per view.
 */
private val swipeHelpers = WeakHashMap<RecyclerView, ItemTouchHelper>()

@BindingAdapter(
    value = ["swipeEnabled", "swipeLeft", "swipeRight", "onItemSwipeLeft","onItemSwipeRight","onItemMove","autoRevertSwipe"],
    requireAll = false
)
fun RecyclerView.bindSwipeCallback(
    swipeEnabled: Boolean?,
    swipeLeft: Boolean?,
    swipeRight: Boolean?,
    onItemSwipeLeft: ItemActionListener?,
    onItemSwipeRight: ItemActionListener?,
    onMove: MovingStateListener?,
    autoRevertSwipe: Boolean?,
) {
    // Detaches any helper bound before; attaches a new one only when swipeEnabled is exactly true.
    // Null counts as disabled.
    swipeHelpers.remove(this)?.attachToRecyclerView(null)
    if(swipeEnabled != true) return
    // Example: swipeLeft true and swipeRight null give START only, and both true give START or
    // END. Neither gives 0, which still builds and attaches a helper.
    val directions = ((if(swipeLeft ==true) ItemTouchHelper.START else 0) or
            (if(swipeRight ==true) ItemTouchHelper.END else 0))

    // Dragging is turned off with dragDirs 0, and a null autoRevertSwipe is treated as false.
    val callback = SwipeLayoutItemTouchHelperCallback.Builder(
        dragDirs = 0,
        swipeDirs = directions,
        recyclerView = this,
        autoRevertSwipe = autoRevertSwipe?:false
    )
        .setStartSwipeListener(onItemSwipeLeft)
        .setEndSwipeListener(onItemSwipeRight)
        .setDragStateListener(onMove)
        .build()
    val helper = ItemTouchHelper(callback)
    swipeHelpers[this] = helper
    helper.attachToRecyclerView(this)
}

@BindingAdapter(value=["pagingAdapter", "loadStateFooterAdapter", "loadStateHeaderAdapter"], requireAll = false)
fun RecyclerView.bindPagingAdapter(
    adapter: PagingAdapter<*>?,
    loadStateFooterAdapter: ActionRegistry<*>?,
    loadStateHeaderAdapter: ActionRegistry<*>?
) {
    // A null adapter leaves the current one untouched. The value arrives typed as PagingAdapter
    // but must be a PagingDataAdapter at runtime, otherwise InvalidObjectException is thrown.
    if(adapter==null) return
    if(adapter !is PagingDataAdapter<*, *>) {
        throw InvalidObjectException("adapter is invalid")
    }
    // Header and footer are used only when they are LoadStateAdapter instances, and any other
    // ActionRegistry value is ignored. With both present the adapter is wrapped with both;
    // otherwise it is wrapped with whichever one is present, or set unwrapped.
    this.adapter =
        if ((loadStateHeaderAdapter is LoadStateAdapter<*>) && loadStateFooterAdapter is LoadStateAdapter<*>) {
            adapter.withLoadStateHeaderAndFooter(
                header = loadStateHeaderAdapter,
                footer = loadStateFooterAdapter
            )
        } else if (loadStateFooterAdapter is LoadStateAdapter<*>) {
            adapter.withLoadStateFooter(
                footer = loadStateFooterAdapter
            )
        } else if(loadStateHeaderAdapter is LoadStateAdapter<*>) {
            adapter.withLoadStateHeader(
                header = loadStateHeaderAdapter
            )
        } else {
            adapter
        }
}

@BindingAdapter(value=["scrollToPosition", "scrollWithAnimation"], requireAll = false)
fun RecyclerView.setBindingScrollToPosition(position: Int?, smooth: Boolean) {
    // With nested scrolling enabled, the RecyclerView scrolls itself, but only for a
    // LinearLayoutManager and a non-negative position. The scroll is posted instead of run during
    // binding. An omitted scrollWithAnimation arrives as false.
    if(isNestedScrollingEnabled) {
        if (position != null && layoutManager is LinearLayoutManager && position >= 0) {
            post { scrollChildToPosition(smooth, position) }
        }
    } else {
        if(position == null) return
        val nestedView = findAncestorOfType(NestedScrollView::class.java) ?: return
        // position is compared with childCount, so it acts as an index among attached children,
        // not an adapter position. If that child is not attached yet, the scroll waits for the
        // next layout change.
        if (childCount <= position || position < 0) {
            // the child is not laid out yet, so scroll once the next layout pass is done
            val l = object: View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself after its first call, so each pending request
                    // scrolls once.
                    scrollNestedViewToChildIndex(this@setBindingScrollToPosition, smooth, nestedView, position)
                    removeOnLayoutChangeListener(this)
                }
            }
            val index = ViewIds.onLayoutChangeListener

            @Suppress("DEPRECATION")
            val oldListener = ListenerUtil.trackListener(this, l, index)
            oldListener?.let { removeOnLayoutChangeListener(it) }
            addOnLayoutChangeListener(l)
        } else {
            scrollNestedViewToChildIndex(this, smooth, nestedView, position)
        }
    }
}
private fun scrollNestedViewToChildIndex(
    recyclerView: RecyclerView,
    smooth: Boolean,
    nestedView: View,
    index: Int
) {
    // getChildAt returns null for an index still out of range, including a negative one, and the
    // scroll is then dropped.
    val itemView = recyclerView.getChildAt(index) ?: return
    if (nestedView is NestedScrollView) {
        val parentTop = itemView.getScreenY()
        val location = intArrayOf(0,0)
        nestedView.getLocationInWindow(location)
        // The item's offset below the scroll view's top plus the current scroll gives the target.
        // Example: item at 900, scroll view at 200 and scrollY 300 give y = 1000.
        val y = parentTop + nestedView.scrollY - location[1]
        if (smooth) {
            nestedView.smoothScrollTo(
                0,
                y
            )
        } else {
            nestedView.scrollTo(0, y)
        }
    }
}
private fun RecyclerView.scrollChildToPosition(smooth: Boolean, index: Int) {
    if (smooth) {
        smoothScrollToPosition(index)
    } else {
        scrollToPosition(index)
    }
}

@BindingAdapter(value = ["testableAdapter"], requireAll = false)
fun RecyclerView.bindTestableAdapter(
    adapter: ObservableAdapter<*>?
) {
    if(adapter==null) return
    if(adapter !is RecyclerView.Adapter<*>) {
        throw InvalidObjectException("adapter is invalid")
    }
    this.adapter = adapter
}


@BindingAdapter(value = ["itemDecoration"])
fun RecyclerView.bindItemDecoration(decoration: AdapterMarker?) {
    if(decoration == null) return
    if(decoration !is RecyclerView.ItemDecoration) {
        throw InvalidObjectException("decoration is invalid")
    }
    addItemDecoration(decoration)
}

@BindingAdapter(value = ["onVisibleItemChanged"], requireAll = false)
fun RecyclerView.setVisibilityCallback(callback: ScrollListener?) {
    // Only a direct OAScrollView parent is observed, and any other parent makes this a no-op. Each
    // call replaces that scroll view's previous scroll-change listener.
    val scrollView: View? = parent as? OAScrollView
    scrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        dispatchVisibleItems(sv = v, scrollY = scrollY, oldScrollY = oldScrollY, callback)
    }
}

private fun RecyclerView.dispatchVisibleItems(
    sv: View,
    scrollY: Int,
    oldScrollY: Int,
    callback: ScrollListener?
) {
    children.forEachIndexed { index, child ->
        val viewTop = child.top
        val viewBottom = child.bottom

        // A child is visible when it overlaps scrollY to scrollY plus the scroll view's height.
        // Example: scrollY 500 and height 800 match a top below 1300 and a bottom at or above 500.
        if (scrollY + sv.measuredHeight > viewTop && scrollY <= viewBottom) {
            callback?.onPositionChanged(index)
        }
    }
    val visibleItems = children.mapIndexedNotNull { index, child ->
         visibleChildIndex(scrollY, sv, index, child)
    }
    // onRangeChanged runs after every per-child onPositionChanged and receives all visible child
    // indices at once.
    callback?.onRangeChanged(visibleItems.toList())
}

private fun visibleChildIndex(
    scrollY: Int,
    sv: View,
    index: Int,
    child: View
): Int? {
    val viewTop = child.top
    val viewBottom = child.bottom

    // Repeats the loop's overlap test and returns null for hidden children, so mapIndexedNotNull
    // drops them.
    return if (scrollY + sv.measuredHeight > viewTop && scrollY <= viewBottom) {
        index
    } else {
        null
    }
}
