/*
 * Provides the view holder for notification settings rows, which adds nothing of its own and
 * passes the binding and view model straight to the generic payload-aware base holder.
 */
package com.melneren.oneapp.ui.notification.settings.adapter

import androidx.databinding.ViewDataBinding
import notificationsettings.NotificationSettingsItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * The out projection on the binding type lets a view model typed to any ViewDataBinding subclass
 * be passed in.
 */
class NotificationSettingsItemVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<NotificationSettingsItemWrapper, NotificationSettingsAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<NotificationSettingsItemWrapper, NotificationSettingsAdapter.Payload, ViewDataBinding>(
    binding,
    viewModel
)
