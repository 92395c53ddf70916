/*
 * View model for a group toggle row. bind stores the wrapper, fills the summary from a translated
 * label and sets the checked state. setChecked builds a changed copy of the stored wrapper and
 * passes it to the action callback together with the holder's size. Rows of any other item kind
 * are stored but leave both fields untouched.
 */
package com.melneren.oneapp.ui.notification.settings.adapter

import app.rowlist.RowItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemNotificationSettingsGroupToggleBinding
import notificationsettings.NotificationSettingItem
import notificationsettings.NotificationSettingsItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.resources.LayoutIds
import app.strings.StringResolver

/**
 * The StringResolver is used only to translate the label key in bind.
 */
internal class NotificationSettingsItemGroupToggleVM(
    private val stringProvider: StringResolver
) : NotificationSettingsItemBaseVM(), NotificationSettingItem {
    override val layoutId: Int = LayoutIds.item_notification_settings_group_toggle
    private val label = ObservableFieldKt<String>()
    private val checked = ObservableFieldKt<Boolean>()

    /**
     * Exposes the label field, which bind fills with the translated text.
     */
    override val summary: ObservableFieldKt<String>
        get() = label

    override fun isChecked(): ObservableFieldKt<Boolean> =
        checked

    /**
     * The copy stores isOn as the inverse of the argument, so setChecked(true) produces isOn =
     * false. For any other item kind the wrapper is passed on unchanged, and the stored wrapper
     * itself is never replaced here.
     */
    override fun setChecked(isChecked: Boolean) {
        val newZ = when (val data = wrapper.item) {
            is NotificationSettingsItem.GroupToggle -> {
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
        // Runs before the kind check, so setChecked works on the latest wrapper even for a row of
        // another kind.
        super.bind(data)
        val item = data.item
        if (item !is NotificationSettingsItem.GroupToggle) {
            return
        }
        // The key is lowercased before the lookup.
        summary.set(stringProvider.getStringOrKey(item.labelTranslationKey.lowercase()))
        isChecked().setWithoutCompare(item.isOn)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(pParent.context)
        // The view is not attached to the parent here, and the layout binds to this view model.
        val binding = DataBindingUtil.inflate<ItemNotificationSettingsGroupToggleBinding>(
            inflater, layoutId, pParent, false
        )
        binding.setViewModel(this)
        return binding
    }

    /**
     * Only a GROUP_TOGGLE payload is consumed, and it triggers a full bind. Returning false
     * for any other or null payload makes the adapter call bindItem instead.
     */
    override fun shouldUpdate(data: NotificationSettingsItemWrapper, payload: NotificationSettingsAdapter.Payload): Boolean {
        if (payload?.type == NotificationSettingsItemType.GROUP_TOGGLE) {
            bind(data)
            return true
        }
        return false
    }
}
