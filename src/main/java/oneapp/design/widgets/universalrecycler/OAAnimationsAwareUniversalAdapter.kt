/*
 * Lets callers suspend until the RecyclerView's item animations have settled. refreshAsync first
 * awaits a state flow and then posts a check to the main thread. If the attached RecyclerView is
 * animating, the item animator's finished listener resumes the coroutine. Otherwise it resumes at
 * once. The default list listener writes Unit into that flow, and observeList replaces that
 * listener with the caller's one, which the base adapter calls on each committed list.
 */
package oneapp.design.widgets.universalrecycler

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.counter.CountableIdentifiable
import app.result.RefreshableAdapter
import common.doNothing
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

abstract class OAAnimationsAwareUniversalAdapter<D : CountableIdentifiable>(
    diffCallback: UniversalDiffCallback<D>,
) : UniversalAdapter<D>(diffCallback), RefreshableAdapter<D> {

    /**
     * Starts out holding Unit, so first() returns as soon as it is collected.
     */
    private val animationsFinished = MutableStateFlow(Unit)

    private var onListChanged: ((List<D>) -> Unit)? = {
        animationsFinished.value = Unit
    }

    override suspend fun refreshAsync() {
        // Suspends until the item animator reports that all animations have finished.
        animationsFinished.first()
        // Bridges the callback-based waiter into the coroutine. The continuation resumes once,
        // when the waiter's callback runs.
        suspendCancellableCoroutine<Unit> { continuation ->
            ItemAnimatorWaiter().waitFor {
                continuation.resume(Unit)
            }
        }
    }

    override fun observeList(f: ((List<D>) -> Unit)?) {
        onListChanged = f
    }

    override fun getOnListChangedListener(): ((List<D>) -> Unit)? = onListChanged

    // ItemAnimator provides a listener that can be used to find out when all animations are done
    private inner class ItemAnimatorWaiter {

        private var pendingCallback: (() -> Unit)? = null

        private val finishedListener = RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
            runCallback()
        }

        private fun runCallback() {
            pendingCallback?.invoke()
        }

        private fun scheduleCheck() {
            // Posting runs the check on the UI thread after the work already queued there, which
            // is where RecyclerView animation state is read.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                checkAnimationsRunning()
            }
        }

        private fun checkAnimationsRunning() {
            // A null recyclerView counts as not animating, so the callback runs immediately.
            if (recyclerView?.isAnimating == true) {
                // isRunning with a listener calls it once all animations end, or right away if
                // none are running.
                recyclerView?.itemAnimator?.isRunning(finishedListener)
            } else {
                // No need to wait
                runCallback()
            }
        }

        fun waitFor(callback: () -> Unit) {
            pendingCallback = callback
            scheduleCheck()
        }
    }
}
