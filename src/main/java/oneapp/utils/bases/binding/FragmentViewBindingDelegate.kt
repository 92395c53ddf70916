/*
 * Lazily creates a view binding from the fragment's current view and caches it until that view is
 * destroyed. Once the fragment is created, every new view lifecycle owner gets an observer that
 * drops the cache on its destroy event. The next read after the view is recreated therefore builds
 * a fresh binding instead of returning one tied to the old view.
 */
package oneapp.utils.bases.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment, private val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        @Suppress("LeakingThis")
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            private val observer =
                Observer<LifecycleOwner?> { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }

            override fun onCreate(owner: LifecycleOwner) {
                // Registered in onCreate and removed in onDestroy, so this forever observer lives
                // exactly as long as the fragment.
                fragment.viewLifecycleOwnerLiveData.observeForever(observer)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.also { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Only the DESTROYED state fails this check; a missing view makes viewLifecycleOwner throw
        // before it is reached.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
