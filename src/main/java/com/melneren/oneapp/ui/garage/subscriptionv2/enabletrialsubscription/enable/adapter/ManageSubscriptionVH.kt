/*
 * Holds a row's binding together with its view model and passes both unchanged to the
 * payload-aware base holder, adding no behavior.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import managesubscription.ManageSubscriptionItemWrapper

/**
 * The out projection lets a view model typed to any concrete binding class be passed here.
 */
class ManageSubscriptionVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<ManageSubscriptionItemWrapper, ManageSubscriptionAdapter.ManagePayloadObject, out ViewDataBinding>,
) : BindingViewHolderWithPayload<ManageSubscriptionItemWrapper, ManageSubscriptionAdapter.ManagePayloadObject, ViewDataBinding>(
    binding = binding,
    viewModel = viewModel
)
