/*
 * Base row view model that keeps the last wrapper passed to bind, so subclasses and their click
 * handlers can read it later.
 */
package com.melneren.oneapp.ui.rsa.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import listitems.RoadsideAssistanceItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

/**
 * A base class for all row items.
 */
abstract class RoadsideAssistanceBaseItemVM :
    BaseRecyclerViewModelWithPayload<RoadsideAssistanceItemWrapper, RoadsideAssistanceAdapter.RoadsideAssistancePayload, ViewDataBinding>() {

    /**
     * Reading this before the first bind throws.
     */
    lateinit var wrapper: RoadsideAssistanceItemWrapper

    @CallSuper
    override fun bind(data: RoadsideAssistanceItemWrapper) {
        wrapper = data
    }
}
