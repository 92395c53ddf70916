/*
 * Base row view model that keeps the last bound wrapper in data. Subclasses overriding bind must
 * call super, which stores it; reading data before any bind throws
 * UninitializedPropertyAccessException.
 */
package com.melneren.oneapp.ui.olddashboard.notifications.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import notifications.NotificationItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class NotificationHistoryItemBaseVM :
	BaseRecyclerViewModelWithPayload<NotificationItemWrapper, NotificationHistoryAdapter.Payload, ViewDataBinding>() {

	lateinit var data: NotificationItemWrapper

	@CallSuper
	override fun bind(data: NotificationItemWrapper) {
		this.data = data
	}
}
