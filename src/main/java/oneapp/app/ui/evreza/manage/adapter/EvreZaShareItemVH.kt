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
     * Always null, so getContentView returns null for every holder.
     */
    private val backgroundView: View? = null
    /**
     * Null for bindings other than the row layout, such as info or empty items.
     */
    private val rootView: View? = (binding as? ItemEvreZaShareRowBinding)?.swipeDelete?.root

    override fun getItemView(): View? = (binding as? ItemEvreZaShareRowBinding)?.contentFrame
    override fun getContentView(): View? = backgroundView
    override fun getActionView(): View? = rootView
    override fun isSelectable(): Boolean = shareItemViewModel.isSelected
    /**
     * Holders without a row all share the empty-string key.
     */
    override fun getItemKey(): Any = shareItemViewModel.getPendingEvent() ?: String.empty()
}
