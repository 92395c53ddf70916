/*
 * Declares what the notification settings screen reads from its view model: an observable adapter
 * holder, an empty-state flag, and a retry event.
 */
package com.melneren.oneapp.ui.notification.settings

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt
import app.result.DataAdapter
import notificationsettings.NotificationSettingsItemWrapper

interface NotificationSettingsContract {

    fun getAdapter(): ObservableFieldKt<DataAdapter<NotificationSettingsItemWrapper>>

    fun isEmpty(): ObservableBoolean

    sealed class ViewEvent2 {
        object Retry: ViewEvent2()
    }
}
