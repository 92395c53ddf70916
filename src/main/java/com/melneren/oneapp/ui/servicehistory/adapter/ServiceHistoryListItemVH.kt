/*
 * Joins a data-binding view to a payload-aware service history view model and adds nothing to its
 * base holder. The adapter casts to this type to reach shouldUpdate and bindItem.
 */
package com.melneren.oneapp.ui.servicehistory.adapter

import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import app.servicehistory.model.ServiceHistoryListItemWrapper

class ServiceHistoryListItemVH(binding: ViewDataBinding, viewModel: BaseRecyclerViewModelWithPayload<ServiceHistoryListItemWrapper, ServiceHistoryListAdapter.ContentChange, out ViewDataBinding>) : BindingViewHolderWithPayload<ServiceHistoryListItemWrapper, ServiceHistoryListAdapter.ContentChange, ViewDataBinding>(binding, viewModel)
