/*
 * The shared base for this list's row view models: bind stores the incoming wrapper, and each
 * subclass overrides bind, calls super first, then reads its own item kind from that wrapper.
 */
package oneapp.app.ui.brilelix.ui.base.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import brilelix.BrileLixItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class BrileLixItemBaseVM : BaseRecyclerViewModelWithPayload<BrileLixItemWrapper, BrileLixAdapter.Payload, ViewDataBinding>() {

    /**
     * The item that was last bound to this view model.
     */
    lateinit var wrapper: BrileLixItemWrapper

    @CallSuper
    override fun bind(data: BrileLixItemWrapper) {
        wrapper = data
    }
}
