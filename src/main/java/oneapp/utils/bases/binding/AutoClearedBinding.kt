/*
 * Clears a view binding when the fragment's view is destroyed; data bindings are unbound first,
 * and the base class then drops the stored reference.
 */
package oneapp.utils.bases.binding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class AutoClearedBinding<T : ViewBinding> : AutoClearedValue<T>() {

    override fun onDestroy(owner: LifecycleOwner) {
        if (getCurrentValue() is ViewDataBinding) {
            (getCurrentValue() as? ViewDataBinding)?.unbind()
        } else {
            setCurrent(null)
        }
        super.onDestroy(owner)
    }
}
