/*
 * Row holder that binds a wrapper through its base class and keeps the unwrapped item of the last
 * wrapper bound.
 */
package oneapp.app.ui.privorio.welvivia.list

import androidx.databinding.ViewDataBinding

import app.rowlist.RowBinder
import welviVia.WelviViaItemWrapper

import oneapp.app.ui.privorio.welvivia.list.items.WelviViaItem
import oneapp.app.ui.privorio.welvivia.list.items.WelviViaItemBaseVM
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class PrivorioWelviViaVH(
    binding: ViewDataBinding,
    viewModel: WelviViaItemBaseVM
) : BindingViewHolderWithPayload<WelviViaItemWrapper, PrivorioWelviViaAdapter.WelviViaItemPayload, ViewDataBinding>(binding, viewModel) {
    /**
     * Null until the first bind, and replaced on every later bind.
     */
    private var itemData: WelviViaItem? = null

    override fun bind(
        obj: WelviViaItemWrapper,
        action: RowBinder<in WelviViaItemWrapper>?
    ) {
        // The base bind runs first, then the item is stored.
        super.bind(obj, action)
        itemData = obj.getItem()
    }
}
