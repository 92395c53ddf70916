/*
 * Listens to scroll events of a horizontal RecyclerView and passes them on to a PagerListener.
 * Scroll states are mapped to PagerScrollState. Each scroll produces a list of PageState entries
 * describing where every on-screen page sits relative to the screen centre. The PageState objects
 * come from a fixed pool built in init and are overwritten on every scroll. Constructing the
 * listener registers it, and detach removes it.
 */
package oneapp.design.widgets.recyclerpager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OAPagerSnapScrollListener(
    private val recyclerView: RecyclerView,
    private val externalListener: PagerListener,
    maxPreloadedPages: Int
) : RecyclerView.OnScrollListener() {

    private val visiblePages: MutableList<PageState> = ArrayList(maxPreloadedPages)
    private val pagePool: MutableList<PageState>

    init {
        val pool: MutableList<PageState> = ArrayList(maxPreloadedPages)
        // Slot i of the pool is reused for the i-th visible position on every scroll.
        for (i in 0 until maxPreloadedPages) {
            pool.add(PageState(0, recyclerView, 0, 0, 0f))
        }
        pagePool = pool
        recyclerView.addOnScrollListener(this)
    }

    fun detach() {
        recyclerView.removeOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // newState is used as an index, matching RecyclerView's constants 0 idle, 1 dragging and 2
        // settling.
        externalListener.onScrollStateChanged(SCROLL_STATES[newState])
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Uses the display width as the pager width, so the centre figures assume the pager spans
        // the screen.
        val recyclerWidth = recyclerView.context.resources.displayMetrics.widthPixels
        val recyclerCenterX = recyclerWidth / 2
        for (pageIndex in firstVisible..lastVisible) {
            val page = layoutManager.findViewByPosition(pageIndex) ?: continue
            val pageWidth = page.measuredWidth
            val pageX = page.x
            // Skips pages lying wholly off screen on either side.
            if (pageX + pageWidth < 0 || pageX > recyclerWidth) {
                continue
            }

            val pageWidthHalf = pageWidth.toFloat() / 2
            val pageState = pagePool[pageIndex - firstVisible]
            pageState.index = pageIndex
            pageState.view = page
            pageState.viewCenterX = (pageX + pageWidthHalf).toInt()
            pageState.distanceToSettledPixels = pageState.viewCenterX - recyclerCenterX
            // Example with width 1080 (centre 540) and page width 800: a centred page gives (540 +
            // 400) / (540 + 400) = 1. A page just past the left edge, with centre -400, gives 0. A
            // page just past the right edge, with centre 1480, gives 2.
            pageState.distanceToSettled =
                (pageState.viewCenterX + pageWidthHalf) / (recyclerCenterX + pageWidthHalf)
            visiblePages.add(pageState)
        }

        externalListener.onPagesChanged(visiblePages)
        // The listener has to copy any entries it keeps, because the list is cleared here and the
        // PageState objects are overwritten on the next scroll.
        visiblePages.clear()
    }

    companion object {
        private val SCROLL_STATES = listOf<PagerScrollState>(
            PagerScrollState.Idle,
            PagerScrollState.Dragging,
            PagerScrollState.Settling
        )
    }
}
