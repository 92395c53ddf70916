/*
 * Base for per-row view models. The view holder stores itself as holder and the row action
 * callback before each bind call, so bind can use both. shouldUpdate returns null unless it is
 * overridden. dispose routes to onCleared, which does nothing here.
 */
package oneapp.design.widgets.universalrecycler

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.counter.CountableIdentifiable
import app.result.ItemCounter
import app.rowlist.RowBinder
import oneapp.utils.bases.binding.vm.UtilsViewModel

abstract class BaseRecyclerViewModelWithPayload<ItemType : CountableIdentifiable, Payload, out Binding : ViewBinding> : UtilsViewModel() {
    abstract val layoutId: Int

    var actionCallback: RowBinder<in ItemType>? = null

    lateinit var viewBinding: @UnsafeVariance Binding

    var holder: ItemCounter? = null

    open fun createBinding(pParent: ViewGroup): @UnsafeVariance Binding {
        return inflateLayout(pParent, layoutId)
    }

    abstract fun inflateLayout(pParent: ViewGroup, layoutId: Int): @UnsafeVariance Binding

    abstract fun bind(data: ItemType)

    open fun shouldUpdate(data: ItemType, payload: Payload): Boolean? = null

    open fun onAttach() = Unit

    override fun onCleared() = Unit

    fun dispose() = onCleared()
}
