/*
 * View holder that pairs a share-list binding with its item view model and provides the views and
 * payload that ItemViews needs. Only an ItemEvreZaShareRowBinding yields views: contentFrame is
 * the item view and the swipe-delete root is the action view. Any other binding leaves both null.
 */
package oneapp.app.ui.evreza.manage.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import oneapp.app.databinding.ItemEvreZaShareRowBinding
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import oneapp.utilsnative.extensions.empty
import app.result.ItemViews
import evreza.share.EvreZaShareItemWrapper

class EvreZaShareItemVH(
    binding: ViewDataBinding,
    itemViewModel: EvreZaShareItemBaseVM
) : BindingViewHolderWithPayload<EvreZaShareItemWrapper, EvreZaShareAdapter.Payload, ViewDataBinding>(
    binding,
    itemViewModel
), ItemViews {

    private val shareItemViewModel: EvreZaShareItemBaseVM = itemViewModel
    /**
     * Always null, so contentView is null for every holder.
     */
    private val backgroundView: View? = null
    private val rootView: View? = (binding as? ItemEvreZaShareRowBinding)?.swipeDelete?.root

    override val itemView: View? = (binding as? ItemEvreZaShareRowBinding)?.contentFrame
    override val contentView: View? = backgroundView
    override val actionView: View? = rootView
    /**
     * Mirrors the view model's isSelected, which is true for every row view model.
     */
    val isSelectable: Boolean get() = shareItemViewModel.isSelected
    /**
     * Falls back to an empty string until a row has been bound, so the payload is never null.
     */
    override val payload: Any get() = shareItemViewModel.getPendingEvent() ?: String.empty()
}
