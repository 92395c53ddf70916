/*
 * Base for the notification settings row view models, holding the last wrapper bound so that
 * subclasses can read it later.
 */
package com.melneren.oneapp.ui.notification.settings.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import notificationsettings.NotificationSettingsItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

internal abstract class NotificationSettingsItemBaseVM : BaseRecyclerViewModelWithPayload<NotificationSettingsItemWrapper, NotificationSettingsAdapter.Payload, ViewDataBinding>() {
    /**
     * Only readable after the first bind; reading it earlier throws.
     */
    lateinit var wrapper: NotificationSettingsItemWrapper

    /**
     * Subclasses must call this first so that wrapper is set even when they return early.
     */
    @CallSuper
    override fun bind(data: NotificationSettingsItemWrapper) {
        wrapper = data
    }
}
