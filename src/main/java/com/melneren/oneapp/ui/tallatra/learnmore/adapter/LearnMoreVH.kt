/*
 * Holds one learn-more row: LearnMoreVH passes its binding and the view model LearnMoreAdapter
 * created with it to BindingViewHolderWithPayload, adding no behavior.
 */
package com.melneren.oneapp.ui.tallatra.learnmore.adapter

import androidx.databinding.ViewDataBinding
import learnmore.LearnMoreItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class LearnMoreVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<LearnMoreItemWrapper, LearnMoreAdapter.LearnMorePayloadObject, out ViewDataBinding>,
) : BindingViewHolderWithPayload<LearnMoreItemWrapper, LearnMoreAdapter.LearnMorePayloadObject, ViewDataBinding>(binding, viewModel)
