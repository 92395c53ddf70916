/*
 * Base view model for share list rows: it keeps the bound wrapper and requires each subtype to
 * report selection and a pending row event.
 */
package oneapp.app.ui.evreza.manage.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import evreza.share.EvreZaShareItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class EvreZaShareItemBaseVM :
    BaseRecyclerViewModelWithPayload<EvreZaShareItemWrapper, EvreZaShareAdapter.Payload, ViewDataBinding>() {

    /*------------------------------------------ Properties ------------------------------------*/

    lateinit var data: EvreZaShareItemWrapper

    /*------------------------------------------ Abstract methods ------------------------------*/

    abstract val isSelected: Boolean
    abstract fun getPendingEvent(): EvreZaShareItemModel.RowItem?

    /*------------------------------------------ Public methods --------------------------------*/

    @CallSuper
    override fun bind(data: EvreZaShareItemWrapper) {
        // Subclasses must call this first (CallSuper); reading data before the first bind throws,
        // since it is lateinit.
        this.data = data
    }
}
