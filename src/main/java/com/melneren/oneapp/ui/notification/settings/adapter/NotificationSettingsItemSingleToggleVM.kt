/*
 * View model for a single toggle row. bind stores the wrapper, puts the item's labelResId into
 * badgeCount and sets the checked state. setChecked builds a changed copy of the stored wrapper
 * and passes it to the action callback together with the holder's size. Any other item kind is
 * stored but leaves both fields unchanged.
 */
package com.melneren.oneapp.ui.notification.settings.adapter

import app.rowlist.RowItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemNotificationSettingsSingleToggleBinding
import notificationsettings.BadgedSettingItem
import notificationsettings.NotificationSettingsItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.resources.LayoutIds

internal class NotificationSettingsItemSingleToggleVM : NotificationSettingsItemBaseVM(), BadgedSettingItem {
    override val layoutId: Int = LayoutIds.item_notification_settings_single_toggle
    private val labelRes = ObservableInt()
    private val checked = ObservableFieldKt<Boolean>()

    /**
     * Returns labelRes, which bind sets to the item's labelResId.
     */
    override val badgeCount: ObservableInt
        get() = labelRes

    override fun isChecked(): ObservableFieldKt<Boolean> =
        checked

    /**
     * Example: setChecked(false) on an item with isOn false sends a copy with isOn true. Other
     * kinds send the stored wrapper as it is.
     */
    override fun setChecked(isChecked: Boolean) {
        val newZ = when (val data = wrapper.item) {
            is NotificationSettingsItem.SingleToggle -> {
                val newData: NotificationSettingsItem = data.copy(isOn = !isChecked)
                wrapper.copy(item = newData)
            }
            else -> wrapper
        }
        // Publishes the updated item only when both the holder and its action handler are attached
        safeLet(holder, actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), newZ, null))
        }
    }

    override fun bind(data: NotificationSettingsItemWrapper) {
        // Stores the wrapper before the kind check, so later setChecked calls see it.
        super.bind(data)
        val item = data.item
        if (item !is NotificationSettingsItem.SingleToggle) {
            return
        }
        badgeCount.set(item.labelResId)
        isChecked().setWithoutCompare(item.isOn)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(pParent.context)
        // Inflated without attaching to the parent, with this view model set on the binding.
        val binding = DataBindingUtil.inflate<ItemNotificationSettingsSingleToggleBinding>(
            inflater, layoutId, pParent, false
        )
        binding.setViewModel(this)
        return binding
    }

    /**
     * Only a SINGLE_TOGGLE payload is consumed, and it triggers a full bind. Returning false
     * for any other or null payload makes the adapter call bindItem instead.
     */
    override fun shouldUpdate(data: NotificationSettingsItemWrapper, payload: NotificationSettingsAdapter.Payload): Boolean {
        if (payload?.type == NotificationSettingsItemType.SINGLE_TOGGLE) {
            bind(data)
            return true
        }
        return false
    }
}
