/*
 * View model for the empty-state row: it inflates its layout with itself as the binding's view
 * model and stores the wrapper on bind. On a partial update it rebinds only when the payload's
 * type is EMPTY.
 */
package oneapp.app.ui.evreza.manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import evreza.share.EvreZaShareEmptyBinder
import evreza.share.EvreZaShareItemWrapper
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEvreZaShareEmptyBinding

class EvreZaShareItemEmptyVM() : EvreZaShareItemBaseVM(), EvreZaShareEmptyBinder {

    /*------------------------------------------ Properties ------------------------------------*/

    override val layoutId: Int get() = LayoutIds.item_raltato_share_empty

    /*------------------------------------------ State properties ------------------------------*/

    private var selected = false
    override val isSelected: Boolean
        get() = selected
    private var pendingEvent: EvreZaShareItemModel.RowItem? = null
    override fun getPendingEvent(): EvreZaShareItemModel.RowItem? = pendingEvent

    /*------------------------------------------ Public methods --------------------------------*/

    override fun bind(data: EvreZaShareItemWrapper) {
        super.bind(data)
        (data.item as? EvreZaShareItemModel.EmptyItem)?.let {

        } ?: {

        }.invoke()
    }

    /*------------------------------------------ Creation of binding/ui card -------------------*/

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return DataBindingUtil.inflate<ItemEvreZaShareEmptyBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            // Binding expressions in the layout read from this instance.
            setViewModel(this@EvreZaShareItemEmptyVM)
        }
    }

    /*------------------------------------------ Handle payloads -------------------------------*/

    override fun shouldUpdate(data: EvreZaShareItemWrapper,
        payload: EvreZaShareAdapter.Payload): Boolean {
        // Returning true tells the adapter the row was updated here; any other type returns false,
        // and the adapter then calls bindItem for a full rebind. For example, Payload(EMPTY)
        // rebinds in place, while Payload(ROW) falls back to a full bind.
        return when (payload?.type) {
            EvreZaShareItemType.EMPTY -> {
                bind(data)
                true
            }

            else -> false
        }
    }

}
