/*
 * Holder for history rows that joins a binding to its view model. It is typed with the adapter's
 * Payload, so the adapter can pass each payload to shouldUpdate or call bindItem.
 */
package com.melneren.oneapp.ui.olddashboard.notifications.adapter

import androidx.databinding.ViewDataBinding
import notifications.NotificationItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class NotificationHistoryItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<NotificationItemWrapper, NotificationHistoryAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<NotificationItemWrapper, NotificationHistoryAdapter.Payload, ViewDataBinding>(binding, viewModel)
