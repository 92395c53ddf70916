/*
 * Holds a fragment property only while the fragment's view exists. Assigning it registers this
 * object on the view lifecycle, and that lifecycle's destroy event nulls it, so later reads throw
 * until the property is assigned again.
 */
package oneapp.utils.bases.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class AutoClearedValue<T : Any> : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

    private var current: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return current
            ?: throw IllegalStateException("Trying to call an auto-cleared value outside of the view lifecycle.")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Removing first keeps a single registration when the property is reassigned on the same
        // view.
        thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)
        current = value
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    protected fun setCurrent(value: T?) {
        current = value
    }

    protected fun getCurrentValue(): T? {
        return current
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        current = null
    }
}
