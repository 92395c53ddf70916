package oneapp.design.widgets.recyclerpager

import oneapp.utils.listeners.SwipeDirection

/**
 + Listener interface for pager to notify page changes
 + and obtain scrolling states from [RecyclerView]
 */
interface PagerListener {

    /**
     * Fires when pager change its scroll state
     */
    fun onScrollStateChanged(state: PagerScrollState) {}

    /**
     * Fires whenever some scrolling page is selected
     *
     * @param index Target page index
     * @param fromInitialize True for the first selection reported
     */
    fun onPageSelected(index: Int, fromInitialize: Boolean = false)

    /**
     * Notifies a swipe and its direction
     *
     * @param direction Swipe direction
     */
    fun onSwipe(direction: SwipeDirection) {}

    /**
     * Fires when the page index changes
     *
     * @param position Target page index
     */
    fun onPageIndexChanged(position: Int) {}

    /**
     * Called on every scroll with the states of the pages currently on screen ([pagesState]).
     */
    fun onPagesChanged(pagesState: List<PageState>) {}
}
