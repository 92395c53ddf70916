package com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import app.ui.items.UnifiedMapSearchItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

/**
 * Base for search row view models; subclasses supply the selection state and the subtitle used as
 * the row key.
 */
abstract class UnifiedMapSearchBaseVM :
    BaseRecyclerViewModelWithPayload<UnifiedMapSearchItemWrapper, UnifiedMapSearchAdapter.Payload, ViewDataBinding>() {

    abstract val subtitle2: String?

    lateinit var wrapper: UnifiedMapSearchItemWrapper

    abstract val isSelected: Boolean

    @CallSuper
    override fun bind(data: UnifiedMapSearchItemWrapper) {
        // Set on every bind; reading wrapper before the first bind throws, so overrides must
        // call super.
        wrapper = data
    }
}
