/*
 * Passes pager events to an OARecyclerIndicator: a page selection moves the highlighted dot and
 * records the index, while scroll-state and page-list changes go on to the indicator's own
 * pagerListener.
 */
package oneapp.design.widgets.viewpagers.indicators

import oneapp.design.widgets.recyclerpager.PageState
import oneapp.design.widgets.recyclerpager.PagerListener
import oneapp.design.widgets.recyclerpager.PagerScrollState
import oneapp.utils.listeners.SwipeDirection

class IndicatorPagerListener(private val indicator: OARecyclerIndicator) : PagerListener {
    override fun onPageIndexChanged(index: Int) {
        super.onPageIndexChanged(index)
    }

    override fun onSwipe(direction: SwipeDirection) {
        super.onSwipe(direction)
    }
    override fun onScrollStateChanged(state: PagerScrollState) {
        indicator.pagerListener?.onScrollStateChanged(state)
    }

    override fun onPageSelected(index: Int, fromInitialize: Boolean) {
        // With no items there is no dot to select, so the event is dropped and not forwarded.
        if (indicator.countItems <= 0)
            return

        indicator.selectDot(index)
        // Set only after selectDot, so the next selection turns this dot back to unselected.
        indicator.lastPosition = index
        indicator.currentPosition = index
        indicator.pagerListener?.onPageSelected(index, fromInitialize)
    }

    override fun onPagesChanged(pagesState: List<PageState>) {
        indicator.pagerListener?.onPagesChanged(pagesState)
    }

}
