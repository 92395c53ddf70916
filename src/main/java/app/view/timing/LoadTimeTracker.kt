/*
 * Measures how long each view takes to load, in nanoseconds from System.nanoTime, keyed by a
 * WeakHashMap so entries disappear once a view is garbage collected. trackView replaces any record
 * with a fresh one started now, markLoadingStart creates a record or restarts one whose start was
 * cleared, and stopLoading stores the elapsed time without clearing the start. resetLoading zeroes
 * the timing and marks the view as no longer loading for the first time. Queries on an untracked
 * view return null or false.
 */
package app.view.timing

import java.util.WeakHashMap

class LoadTimeTracker {

    private data class ViewLoadingInfo(
        var loadingStart: Long?,
        var loadingTime: Long = 0,
        var firstTimeLoading: Boolean = true, // is the first time the view is loading
        var finishedLoadingOnce: Boolean = false
    )

    private val viewLoadingInfos = WeakHashMap<Any, ViewLoadingInfo>()

    fun getLoadingTime(view: Any): Long? {
        return viewLoadingInfos[view]?.loadingTime
    }

    fun isFirstTimeLoading(view: Any): Boolean {
        return viewLoadingInfos[view]?.firstTimeLoading ?: false
    }

    fun trackView(view: Any) {
        viewLoadingInfos[view] = ViewLoadingInfo(loadingStart = System.nanoTime())
    }

    fun untrackView(view: Any) {
        viewLoadingInfos.remove(view)
    }

    fun stopLoading(view: Any) {
        viewLoadingInfos[view]?.let {
            // loadingStart is left set, so a second stop without a new start measures from the
            // same original start.
            it.loadingTime = if (it.loadingStart != null) {
                System.nanoTime() - it.loadingStart!!
            } else {
                0
            }
            if (it.finishedLoadingOnce) {
                it.firstTimeLoading = false
            }
        }
    }

    fun resetLoading(view: Any) {
        viewLoadingInfos[view]?.let {
            it.loadingTime = 0
            it.loadingStart = null
            it.firstTimeLoading = false
            it.finishedLoadingOnce = true
        }
    }

    fun markLoadingStart(view: Any) {
        viewLoadingInfos
            .getOrPut(view) { ViewLoadingInfo(System.nanoTime()) }
            .also {
                // A pending start is kept, so repeated calls don't restart timing; only a start
                // cleared by resetLoading is replaced.
                if (it.loadingStart == null) {
                    it.loadingStart = System.nanoTime()
                }
            }
    }
}
