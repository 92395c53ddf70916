/*
 * Abstract ViewModel that also acts as a lifecycle observer. Subclasses implement the four
 * callbacks. The annotations map them to the create, resume, pause and destroy events on the UI
 * thread once an instance is added to a lifecycle.
 */
package elbenex.commonlib.mvvmbase

import androidx.annotation.UiThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.melneren.commonlib.mvvm.EXLifecycleObserver

@Deprecated("Use UIViewModel chain instead for new / refactored screens")
abstract class EXBaseViewModel : ViewModel(), EXLifecycleObserver {

    /**
     * These annotations only take effect after the instance is registered with
     * lifecycle.addObserver, as EXMvvmBaseFragment does in its onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @UiThread
    abstract override fun onCreate()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @UiThread
    abstract override fun onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @UiThread
    abstract override fun onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @UiThread
    abstract override fun onDestroy()

}
