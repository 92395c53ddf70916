/*
 * Drives swipe gestures on RecyclerView rows through ItemTouchHelper. While a row moves sideways,
 * the row shows either its action view or its content view, depending on the swipe direction and
 * the layout direction. It reports swipe start and stop to a moving-state listener. A completed
 * START or END swipe calls the matching listener with the row's position and payload. Builder
 * holds the directions, the RecyclerView, the auto-revert flag and the listeners. The callback
 * keeps a reference to the Builder and reads it on each event.
 */
package oneapp.design.widgets.universalrecycler.listeners

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.result.ItemActionListener
import app.result.ItemViews
import app.result.MovingStateListener
import oneapp.design.widgets.universalrecycler.UniversalViewHolder

class SwipeLayoutItemTouchHelperCallback(
    private val builder: Builder,
) : ItemTouchHelper.SimpleCallback(builder.dragDirs, builder.swipeDirs) {

    /**
     * Builder for [SwipeLayoutItemTouchHelperCallback].
     */
    class Builder internal constructor(
        val dragDirs: Int,
        val swipeDirs: Int,
        val recyclerView: RecyclerView,
        val autoRevertSwipe: Boolean,
    ) {
        fun build(): SwipeLayoutItemTouchHelperCallback {
            return SwipeLayoutItemTouchHelperCallback(this)
        }

        /**
         * These are read from the builder whenever an event happens, so setting them after build()
         * still changes what the callback calls.
         */
        internal var startSwipeListener: ItemActionListener? = null
        internal var endSwipeListener: ItemActionListener? = null
        internal var dragStateListener: MovingStateListener? = null

        fun setDragStateListener(listener: MovingStateListener?): Builder {
            dragStateListener = listener
            return this
        }

        fun setStartSwipeListener(listener: ItemActionListener?): Builder {
            startSwipeListener = listener
            return this
        }

        fun setEndSwipeListener(listener: ItemActionListener?): Builder {
            endSwipeListener = listener
            return this
        }
    }

    private fun isRtl(recyclerView: RecyclerView): Boolean {
        return recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    private fun refreshItem(viewHolder: RecyclerView.ViewHolder) {
        // notifyItemChanged rebinds the swiped row, which draws it back in place instead of
        // leaving it swiped off.
        builder.recyclerView.adapter?.notifyItemChanged(viewHolder.bindingAdapterPosition)
    }

    private fun updateSwipeVisibility(
        dX: Float,
        viewHolder: ItemViews,
        isRTL: Boolean,
    ) {
        // In LTR, dX = -40 (moving toward the start) shows the action view and hides the content.
        // In RTL, dX = +40 does the same. dX = 0 always shows the content.
        if (if (isRTL) dX > 0 else dX < 0) {
            viewHolder.actionView?.visibility = View.VISIBLE
            viewHolder.contentView?.visibility = View.GONE
        } else {
            viewHolder.actionView?.visibility = View.GONE
            viewHolder.contentView?.visibility = View.VISIBLE
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Holders that don't implement ItemViews skip the default view reset.
        val holder = viewHolder as? ItemViews ?: return
        getDefaultUIUtil().clearView(holder.itemView)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // A UniversalViewHolder that isn't attached gets no flags, so it can be neither dragged
        // nor swiped.
        if (viewHolder is UniversalViewHolder<*> && !viewHolder.isAttached) return 0
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Holders without ItemViews get no drawing at all, not even the default translation.
        val holder = viewHolder as? ItemViews ?: return

        updateSwipeVisibility(dX, holder, isRtl(recyclerView))

        getDefaultUIUtil().onDraw(
            canvas, recyclerView, holder.itemView, dX,
            dY, actionState, isCurrentlyActive
        )
    }

    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val holder = viewHolder as? ItemViews ?: return

        updateSwipeVisibility(dX, holder, isRtl(recyclerView))

        getDefaultUIUtil().onDrawOver(
            canvas, recyclerView, holder.itemView, dX,
            dY, actionState, isCurrentlyActive
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Returning false means drag moves never reorder items.
        return false
    }

    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?, actionState: Int,
    ) {
        (viewHolder as? ItemViews)?.let { holder ->
            getDefaultUIUtil().onSelected(holder.itemView)
        }
        // True is reported only while a swipe is active. Idle and drag states, including the
        // null-holder call when selection ends, report false.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            builder.dragStateListener?.onMovingChanged(true)
        } else {
            builder.dragStateListener?.onMovingChanged(false)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swiped holders that aren't UniversalViewHolder trigger neither the refresh nor a
        // listener.
        val holder = viewHolder as? UniversalViewHolder<*> ?: return
        // The row is refreshed before a listener runs, so the listener sees the row already
        // rebound.
        if (builder.autoRevertSwipe) refreshItem(holder)

        // Only START and END are handled. Any other direction value calls no listener.
        when (direction) {
            ItemTouchHelper.START -> {
                builder.startSwipeListener?.onItemAction(
                    holder.bindingAdapterPosition, holder.payload
                )
            }

            ItemTouchHelper.END -> {
                builder.endSwipeListener?.onItemAction(
                    holder.bindingAdapterPosition, holder.payload
                )
            }
        }
    }
}
