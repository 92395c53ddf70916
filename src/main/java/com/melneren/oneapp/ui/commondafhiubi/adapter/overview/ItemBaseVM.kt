/*
 * Stores each bound wrapper for the overview row view models, and @CallSuper makes every override
 * keep doing so.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class ItemBaseVM :
    BaseRecyclerViewModelWithPayload<CommonItemWrapper, CommonOverviewAdapter.OverviewPayload, ViewDataBinding>() {

    /**
     * Reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var wrapper: CommonItemWrapper

    @CallSuper
    override fun bind(data: CommonItemWrapper) {
        wrapper = data
    }
}
