/*
 * Item-touch callback that registers no drag or swipe directions and reports swipe as disabled
 * through a private flag. It passes selection changes to ItemTouchHelper and records in a second
 * flag that a drag has begun.
 */
package oneapp.design.widgets.recyclerview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemDragAndDropCallback protected constructor() :

    ItemTouchHelper.SimpleCallback(0, 0) {
    private var swipeEnabled = false
    /**
     * Set when the drag state starts and read when the state returns to idle. Nothing shown clears
     * it, so it stays true after the first drag.
     */
    private var dragging = false
    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        viewHolder.bindingAdapterPosition
        target.bindingAdapterPosition
        // No move handler is available, so a move always fails here.
        throw NullPointerException()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Runs before the state checks, so ItemTouchHelper's own selection handling happens first.
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragging = true
            // No drag start handler is available.
            throw NullPointerException()
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (dragging) {
                // No drag end handler is available.
                throw NullPointerException()
            }
        }
    }

    companion object

}
