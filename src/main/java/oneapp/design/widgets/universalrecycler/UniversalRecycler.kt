/*
 * Extends RecyclerView with optional loading and empty overlay views that fade in and out as two
 * observable flags change. The empty flag is recomputed from the adapter's item count when a new
 * adapter is set and on each insert, move or remove that DataObserver reports. Flag changes go
 * through the property delegates, which post fades to the main thread. A fade-out ends with the
 * view GONE, and a fade-in starts by making it VISIBLE at zero alpha. Styled attributes switch the
 * top and bottom fading edges, and touch can be turned off.
 */
package oneapp.design.widgets.universalrecycler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.StyleableIds
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utilsnative.extensions.logFatal

open class UniversalRecycler(
    context: Context,
    attrs: AttributeSet,
) : RecyclerView(context, attrs) {

    /**
     * Either view may be null; its flag still changes, but nothing is animated.
     */
    var loadingView: View? = null
    var emptyView: View? = null

    /**
     * Read from styled attributes; when false, the matching edge strength is reported as 0, so no
     * edge is drawn.
     */
    private var fadingEdgeTop: Boolean = false
    private var fadingEdgeBottom: Boolean = false

    private val dataObserver: DataObserver = DataObserver()

    private var touchEnabled = true

    /**
     * afterChange runs on every assignment, even with an unchanged value, so each updateEmptyState
     * call replays show or hide; the visibility checks in the fade methods absorb the repeats.
     */
    private val loadingStateDelegate = LoadingStateProperty(false, this)
    private val emptyStateDelegate = EmptyStateProperty(false, this)

    var loadingState: Boolean by loadingStateDelegate
    var emptyState: Boolean by emptyStateDelegate

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        loadStyledAttributes(context, attrs)
    }

    private fun loadStyledAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.UniversalRecycler,
            0,
            0
        )

        fadingEdgeTop = attributes.getBooleanOrDefault(
            StyleableIds.UniversalRecycler_requiresFadingEdgeTop,
            false
        )

        // The defaults differ: false for the top edge, true for the bottom.
        fadingEdgeBottom = attributes.getBooleanOrDefault(
            StyleableIds.UniversalRecycler_requiresFadingEdgeBottom,
            true
        )

        attributes.recycle()
    }


    fun hideView(view: View?, duration: Long = 150) {
        // Posted to the main looper so callers on any thread can use it; the fade starts on a
        // later message, not within this call.
        Handler(Looper.getMainLooper()).post {
            fadeOutView(view, duration)
        }
    }

    fun showView(view: View?, duration: Long = 300) {
        Handler(Looper.getMainLooper()).post {
            fadeInView(view, duration)
        }
    }

    private fun fadeOutView(view: View?, duration: Long) {
        view?.let {
            // A view that is already GONE is left alone, so repeated hides do not restart the
            // fade.
            if (it.visibility != View.GONE) {
                it.animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .setListener(HideAnimatorListener(it))
                    .start()

            }
        }
    }

    private fun fadeInView(view: View?, duration: Long) {
        view?.let {
            // A running fade-out is cancelled first; its listener then leaves the view GONE.
            it.animate().cancel()
            // Skipped only when the view is VISIBLE and fully opaque; a view stopped at alpha 0.5
            // fades in again.
            if (it.visibility != View.VISIBLE || it.alpha < 1f) {
                it.animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .setListener(ShowAnimatorListener(it))
                    .start()
            }
        }
    }

    fun updateEmptyState() {
        // No adapter counts as empty; an adapter with 0 items sets true, and one with 3 items sets
        // false.
        emptyState = adapter?.let { it.itemCount == 0 } ?: true
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return if (fadingEdgeBottom) super.getBottomFadingEdgeStrength() else 0f
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (fadingEdgeTop) super.getTopFadingEdgeStrength() else 0f
    }

    override fun onDetachedFromWindow() {
        // Setting null on detach also unregisters the data observer through setAdapter, so a
        // re-attached recycler shows nothing until an adapter is set again.
        adapter = null
        super.onDetachedFromWindow()
    }

    // While touch is disabled, events are consumed without scrolling
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        if (touchEnabled.not()) true else super.onTouchEvent(event)


    override fun setAdapter(adapter: Adapter<*>?) {
        // When the same adapter is set again, its registration stays, so the register call below
        // throws because Observable rejects duplicates, and the catch handles it.
        if (this.adapter != adapter) {
            this.adapter?.unregisterAdapterDataObserver(dataObserver)
        }
        super.setAdapter(adapter)
        adapter?.let {
            // The empty state is computed from the new adapter at once, before any data callback.
            // The data observer then keeps it current through updateEmptyState.
            updateEmptyState()

            try {
                adapter.registerAdapterDataObserver(dataObserver)
            } catch (throwable: Throwable) {
                this.javaClass.logFatal(throwable)
            }
        }
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /**
     * Only inserts, moves and removals are observed; notifyDataSetChanged and item-change
     * callbacks leave the empty state as it was.
     */
    private inner class DataObserver : AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateEmptyState()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            updateEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateEmptyState()
        }
    }

    private class HideAnimatorListener(
        private val view: View,
    ) : AnimatorListenerAdapter() {
        /**
         * A cancel leaves alpha wherever the fade stopped; only visibility is changed.
         */
        override fun onAnimationCancel(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

    }

    private class ShowAnimatorListener(
        private val view: View,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            view.alpha = 0.toFloat()
            view.visibility = View.VISIBLE
            super.onAnimationStart(animation)
        }
    }

    private class LoadingStateProperty(initialValue: Boolean, private val recycler: UniversalRecycler) :
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean,
        ) {
            // Loading view uses the default durations: 300 ms in and 150 ms out.
            recycler.loadingView?.let { view ->
                if (newValue) {
                    recycler.showView(view)
                } else {
                    recycler.hideView(view)
                }
            }
        }
    }

    private class EmptyStateProperty(initialValue: Boolean, private val recycler: UniversalRecycler) :
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean,
        ) {
            // The empty view fades both ways over 50 ms, faster than the loading view.
            recycler.emptyView?.let { view ->
                if (newValue) {
                    recycler.showView(view, 50)
                } else {
                    recycler.hideView(view, 50)
                }
            }
        }
    }
}
