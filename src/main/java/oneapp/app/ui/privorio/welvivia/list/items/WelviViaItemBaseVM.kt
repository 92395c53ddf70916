/*
 * Sealed base for the list's row view models. bind stores the wrapper in data, and @CallSuper
 * requires overriding binds to call it, so data is set before they read it.
 */
package oneapp.app.ui.privorio.welvivia.list.items

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding

import welviVia.WelviViaItemWrapper

import oneapp.app.ui.privorio.welvivia.list.PrivorioWelviViaAdapter
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

sealed class WelviViaItemBaseVM: BaseRecyclerViewModelWithPayload<WelviViaItemWrapper, PrivorioWelviViaAdapter.WelviViaItemPayload, ViewDataBinding>() {
    /**
     * Assigned on every bind call. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: WelviViaItemWrapper

    @CallSuper
    override fun bind(data: WelviViaItemWrapper) {
        this.data = data
    }
}
