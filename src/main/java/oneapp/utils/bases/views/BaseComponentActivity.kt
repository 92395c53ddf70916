package oneapp.utils.bases.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import oneapp.utils.bases.BaseTranslationActivity
import app.service.Toggleable
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseComponentActivity : BaseTranslationActivity() {
    /**
     * Thread-safe list of callbacks in registration order; the most recently
     * added callback is asked first.
     */
    private val backPressedCallbacks = CopyOnWriteArrayList<LifecycleAwareOnBackPressedCallback>()

    /**
     * Only isEnabled() is called. Returning true is the handling and stops the search, so the
     * newest enabled callback shadows older ones.
     */
    override fun onBackPressed() {
        // Check back pressed callbacks in reverse order (most recent first)
        val handled = backPressedCallbacks.asReversed().any { callback ->
            if (callback.isEnabled()) {
                // Current callback handled the press, so stop iteration
                true
            } else {
                // Current callback did not handle it, continue to next callback
                false
            }
        }

        // An empty list or no enabled callback falls back to the default back behaviour.
        if (!handled) {
            // No callback handled the back press, use default behavior
            super.onBackPressed()
        }
    }

    /**
     * Adds a new [callback] if the lifecycle is not in destroyed state, tying its subscription
     * to the [owner]'s lifecycle and managing it properly.
     */
    fun addBackPressedCallback(owner: LifecycleOwner, callback: Toggleable) {
        val lifecycle = owner.lifecycle

        // A destroyed lifecycle would never send onDestroy to remove the wrapper, so registration
        // is skipped.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val lifecycleAwareCallback = LifecycleAwareOnBackPressedCallback(lifecycle, callback)
            // Adding the same callback twice creates two wrappers. removeBackPressedCallback
            // removes only the first match.
            backPressedCallbacks.add(lifecycleAwareCallback)
        }
    }

    /**
     * Removes a [callback] from activity's back press callbacks list (if exists) and unregisters
     * its lifecycle observer.
     */
    fun removeBackPressedCallback(callback: Toggleable) {
        // Find matching callback first
        val matchingCallback = backPressedCallbacks.find { it.callback == callback }
        matchingCallback?.run {
            unregister()
            backPressedCallbacks.remove(this)
        }
    }

    /**
     * Inner class to handle lifecycle-aware back press callback management.
     * Automatically observes lifecycle events: cleaning up destroyed callbacks.
     */
    inner class LifecycleAwareOnBackPressedCallback(lifecycle: Lifecycle, val callback: Toggleable) : Toggleable, DefaultLifecycleObserver {
        private val lifecycle: Lifecycle = lifecycle

        init {
            lifecycle.addObserver(this)
        }

        override fun isEnabled(): Boolean {
            val state = lifecycle.currentState
            // A callback whose owner is below STARTED counts as disabled and is never asked.
            return if (state.isAtLeast(Lifecycle.State.STARTED)) {
                callback.isEnabled()
            } else {
                false
            }
        }

        fun unregister() {
            lifecycle.removeObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)

            // Each wrapper removes itself when its owner is destroyed, so callers need not remove
            // it manually.
            synchronized(backPressedCallbacks) {
                lifecycle.removeObserver(this)
                backPressedCallbacks.remove(this)
            }
        }
    }
}
