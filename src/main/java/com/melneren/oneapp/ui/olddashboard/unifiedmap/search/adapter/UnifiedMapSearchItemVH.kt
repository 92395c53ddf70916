/*
 * Holds one search row's binding and view model, and exposes its views and state through
 * ItemViews. The views resolve only when the binding is an ItemUnifiedMapSearchBinding and are
 * null for other layouts. Its key and selection are read from the view model.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.result.ItemViews
import app.ui.items.UnifiedMapSearchItemWrapper
import com.melneren.oneapp.databinding.ItemUnifiedMapSearchBinding
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class UnifiedMapSearchItemVH(
    binding: ViewDataBinding,
    private val searchViewModel: UnifiedMapSearchBaseVM,
) :
    BindingViewHolderWithPayload<UnifiedMapSearchItemWrapper, UnifiedMapSearchAdapter.Payload, ViewDataBinding>(
        binding, searchViewModel
    ),
    ItemViews {
    /**
     * Re-evaluated on every read, while actionView is computed once when the holder is built.
     */
    override val itemView get() = (binding as? ItemUnifiedMapSearchBinding)?.container
    override val contentView: View? = null
    override val actionView = (binding as? ItemUnifiedMapSearchBinding)?.swipeDelete?.root

    /**
     * subtitle2 holds the address from the item view model's last result bind, so rows with equal
     * addresses share a key.
     */
    fun itemKey(): Any? = searchViewModel.subtitle2
    fun isSelected(): Boolean = searchViewModel.isSelected
}
