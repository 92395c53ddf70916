package oneapp.app.ui.wallbox.access.rfidcard.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import app.listitems.RfidCardItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class RfidCardItemBaseVM : BaseRecyclerViewModelWithPayload<RfidCardItemWrapper, RfidCardAdapter.Payload, ViewDataBinding>() {
    /**
     * This is set only by bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wrapper: RfidCardItemWrapper
    abstract fun isEditable(): Boolean
    abstract fun getPayload(): Any?

    @CallSuper
    override fun bind(data: RfidCardItemWrapper) {
        // Overrides must call super so that wrapper is assigned before the item is used.
        wrapper = data
    }
}
