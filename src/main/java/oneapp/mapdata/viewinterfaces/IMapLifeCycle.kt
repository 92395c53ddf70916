/*
 * Combines Android component callbacks and lifecycle-event observation with a way to attach and
 * read a parent Lifecycle.
 */
package oneapp.mapdata.viewinterfaces

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

interface IMapLifeCycle : ComponentCallbacks, LifecycleEventObserver {
    fun setLifecycle(lifecycle: Lifecycle)
    val lifecycleParent: Lifecycle?
}
