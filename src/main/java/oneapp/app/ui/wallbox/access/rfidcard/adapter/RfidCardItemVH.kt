/*
 * Wraps one inflated RFID card row and its item view model in a payload-aware base holder, and
 * exposes the row's views through ItemViews, reporting null for any view the binding does not
 * have.
 */
package oneapp.app.ui.wallbox.access.rfidcard.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.listitems.RfidCardItemWrapper
import app.result.ItemViews
import oneapp.app.databinding.ItemRfidCardBinding
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class RfidCardItemVH(
    binding: ViewDataBinding,
    private val itemViewModel: RfidCardItemBaseVM
) : BindingViewHolderWithPayload<RfidCardItemWrapper, RfidCardAdapter.Payload, ViewDataBinding>(
    binding,
    itemViewModel
), ItemViews {

    override val itemView: View?
        get() {
            return if (binding is ItemRfidCardBinding)
                binding.container
            else
                null
        }

    override val contentView: View? = null

    /**
     * Unlike itemView, which is rechecked on each read, this is worked out once at construction
     * from the binding passed in.
     */
    override val actionView: View? =
        if (binding is ItemRfidCardBinding) binding.swipeDeleteBinding.root else null

    /**
     * Editability and payload are delegated to the item view model, so they reflect its latest
     * bind.
     */
    fun isEditable(): Boolean =
        itemViewModel.isEditable()

    override val payload: Any?
        get() = itemViewModel.getPayload()


}
