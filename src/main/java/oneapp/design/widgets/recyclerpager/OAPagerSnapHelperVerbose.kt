/*
 * A PagerSnapHelper that also reports the selected page to a PagerListener. A page is reported
 * from three points: the snap view found when scrolling settles, the target position of a fling,
 * and the first completely visible item after a layout pass. notifyPageChanged drops repeats by
 * comparing with currentPage and flags the first report. The global layout listener added in init
 * is removed after its first success or by detach.
 */
package oneapp.design.widgets.recyclerpager

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A [PagerSnapHelper] implementation which implements a horizontal view pager behaviour and informs
 * a listener about page changes
 *
 */
class OAPagerSnapHelperVerbose(
    private val recyclerView: RecyclerView,
    private val externalListener: PagerListener
) : PagerSnapHelper(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * -1 means no page has been reported yet; notifyPageChanged uses it to set the fromInitialize
     * flag on the first report.
     */
    private var currentPage = -1

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun notifyPageChanged(page: Int) {
        if (page != currentPage) {
            val firstPage = currentPage == -1
            externalListener.onPageSelected(page, firstPage)
            currentPage = page
        }
    }

    fun detach() {
        // Needed when no layout pass ever found a completely visible page, since onGlobalLayout
        // only removes itself after a success.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {

        val snapView = super.findSnapView(layoutManager)
        if (snapView != null) {
            val pageIndex = recyclerView.getChildAdapterPosition(snapView)
            notifyPageChanged(pageIndex)
        }

        return snapView
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {

        val snapPosition =
            super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // Reports only positions inside the adapter range. With no adapter the bound is -1, so
        // nothing is reported.
        if (snapPosition != RecyclerView.NO_POSITION && snapPosition < recyclerView.adapter?.itemCount ?: -1) {
            notifyPageChanged(snapPosition)
        }

        return snapPosition
    }

    override fun onGlobalLayout() {
        // Reports the first completely visible page once a layout pass has one, then stops listening.
        val layoutManager = recyclerView.layoutManager
        // The cast relies on attach having checked for a LinearLayoutManager.
        val firstVisiblePosition = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
            notifyPageChanged(firstVisiblePosition)
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
