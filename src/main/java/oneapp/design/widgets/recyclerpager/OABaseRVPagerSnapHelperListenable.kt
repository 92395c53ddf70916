/*
 * Wires a pager snap helper and a scroll listener onto a horizontal RecyclerView so that one
 * PagerListener hears page selections, scroll states and page positions. attach checks the layout
 * manager first, then builds and attaches the snap helper, then creates the scroll listener, which
 * registers itself. detach unhooks both helpers and drops the references. Both helpers are built
 * through protected factory methods.
 */
package oneapp.design.widgets.recyclerpager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes the scroll listener's pool of reusable PageState objects.
 */
open class OABaseRVPagerSnapHelperListenable @JvmOverloads constructor(
    private val maxPreloadedPages: Int = 3
) : RecyclerView.OnScrollListener() {

    private var scrollListener: OAPagerSnapScrollListener? = null
    private var snapHelper: OAPagerSnapHelperVerbose? = null

    /**
     * Throws IllegalArgumentException unless the layout manager is a horizontal
     * LinearLayoutManager. The snap helper and the scroll listener both cast to
     * LinearLayoutManager and rely on this check.
     */
    protected fun validateLayoutManager(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            throw IllegalArgumentException("RVPagerSnapHelperListenable can only work with a linear layout manager")
        }

        if ((recyclerView.layoutManager as LinearLayoutManager).orientation != RecyclerView.HORIZONTAL) {
            throw IllegalArgumentException("RVPagerSnapHelperListenable can only work with a horizontal orientation")
        }
    }

    /**
     * A second attach overwrites the stored references without detaching the earlier helpers, so
     * each attach is meant to be paired with a detach.
     */
    fun attach(recyclerView: RecyclerView, listener: PagerListener) {
        validateLayoutManager(recyclerView)

        snapHelper = createSnapHelper(recyclerView, listener)
        snapHelper?.attachToRecyclerView(recyclerView)
        scrollListener = createScrollListener(recyclerView, listener)
    }

    fun detach() {
        scrollListener?.detach()
        // Passing null removes the helper's fling and scroll hooks from the RecyclerView, so a
        // later attach can install a snap helper again.
        snapHelper?.attachToRecyclerView(null)
        snapHelper?.detach()
        scrollListener = null
        snapHelper = null
    }

    protected fun createScrollListener(
        recyclerView: RecyclerView,
        listener: PagerListener
    ): OAPagerSnapScrollListener {
        return OAPagerSnapScrollListener(
            recyclerView, listener, maxPreloadedPages
        )
    }

    protected fun createSnapHelper(
        recyclerView: RecyclerView,
        listener: PagerListener
    ): OAPagerSnapHelperVerbose {
        return OAPagerSnapHelperVerbose(recyclerView, listener)
    }
}
