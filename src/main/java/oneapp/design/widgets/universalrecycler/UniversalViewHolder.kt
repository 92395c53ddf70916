/*
 * Base row holder that is also a LifecycleOwner, so code inside a row can observe lifecycle-aware
 * data. The adapter drives it: start() on window attach marks it attached and moves the lifecycle
 * to STARTED, and destroy() on detach moves it to DESTROYED.
 */
package oneapp.design.widgets.universalrecycler

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.counter.CountableIdentifiable
import app.result.ItemCounter
import app.rowlist.RowBinder

abstract class UniversalViewHolder<T : CountableIdentifiable>(
    private val containerView: View,
) : RecyclerView.ViewHolder(containerView),
    LifecycleOwner,
    ItemCounter {


    open val payload: Any? = null

    /**
     * Reports the holder's adapter position as its size, which is NO_POSITION (-1) while the
     * holder is not bound.
     */
    override fun getSize(): Int = bindingAdapterPosition

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private var attached: Boolean = false

    open val isAttached: Boolean
        get() = attached


    private val lifecycleRegistry = LifecycleRegistry(this)

    abstract fun bind(obj: T, action: RowBinder<in T>? = null)


    open fun start() {
        attached = true
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    open fun destroy() {
        attached = false
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    abstract fun recycle()

}
