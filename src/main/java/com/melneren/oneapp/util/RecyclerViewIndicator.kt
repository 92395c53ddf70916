package com.melneren.oneapp.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import oneapp.utilsnative.extensions.orZero

/**
 * Page indicator that follows the position of a [RecyclerView].
 *
 * @see RecyclerView
 * @see PageIndicatorView
 */
class RecyclerViewIndicator(context: Context) : PageIndicatorView(context) {

    /**
     * RecyclerView to attach.
     */
    internal var recyclerView: RecyclerView? = null

    /**
     * Listener that keeps the indicator in sync with the scroll position of [recyclerView].
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // findFirstCompletelyVisibleItemPosition gives NO_POSITION when no item fits fully
                // in view, for example when items are larger than the viewport; the indicator then
                // keeps its last position.
                val position = currentPosition
                if (position != RecyclerView.NO_POSITION) {
                    currentPosition = position
                }
            }
        }
    }

    /**
     * Reads the position from the layout manager, so the attached RecyclerView must use a
     * LinearLayoutManager.
     */
    override var currentPosition: Int
        get() = (recyclerView?.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        set(value) {
            super.currentPosition = value
        }

    /**
     * Falls back to 0 when there is no RecyclerView or no adapter.
     */
    override var itemCount: Int
        get() = recyclerView?.adapter?.itemCount.orZero()
        set(value) {
            super.itemCount = value
        }

    /**
     * Resets state of [RecyclerViewIndicator], sets new [RecyclerView] and attaches scroll listener.
     *
     * @param recyclerView to attach.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        removeAllViews()
        this.recyclerView?.removeOnScrollListener(onScrollListener)
        this.recyclerView = recyclerView
        // Posted so the listener is attached once the view has handled its pending work, when
        // visible positions can be read.
        recyclerView?.post { attachScrollListener(this, recyclerView) }
    }

    companion object {
        /**
         * Resets internal state of [RecyclerViewIndicator] and attaches new scrollListener to [RecyclerView].
         *
         * @param pagerView [RecyclerViewIndicator] to update.
         * @param recyclerView [RecyclerView] to attach.
         */
        private fun attachScrollListener(pagerView: RecyclerViewIndicator, recyclerView: RecyclerView) {
            pagerView.apply {
                // -1 marks an empty list; otherwise the indicator starts at the first page.
                mLastPosition = if (itemCount > 0) 0 else -1
                checkItemCount()

                // Removing first keeps repeated calls from registering the same listener twice.
                recyclerView.removeOnScrollListener(onScrollListener)
                recyclerView.addOnScrollListener(onScrollListener)
                // Runs the idle handler once by hand, so the indicator matches the initial
                // position without waiting for a scroll.
                onScrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
            }
        }
    }
}
