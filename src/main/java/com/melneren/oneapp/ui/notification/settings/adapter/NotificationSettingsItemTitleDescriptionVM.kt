/*
 * View model for a row with a title and a description. Both texts are translated from the item's
 * lowercased keys when a TitleDescription item is bound, and any other kind is only stored in
 * wrapper. shouldUpdate rebinds the row only for a TITLE_DESCRIPTION payload.
 */
package com.melneren.oneapp.ui.notification.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemNotificationSettingsTitleDescriptionBinding
import notificationsettings.NotificationSettingsItemWrapper
import notificationsettings.SettingItemText
import oneapp.utils.bases.binding.ObservableFieldKt
import app.resources.LayoutIds
import app.strings.StringResolver

/**
 * The StringResolver translates both keys during bind.
 */
internal class NotificationSettingsItemTitleDescriptionVM(
    private val stringProvider: StringResolver
) : NotificationSettingsItemBaseVM(), SettingItemText {
    private val titleText = ObservableFieldKt<String>()
    private val descriptionText = ObservableFieldKt<String>()

    override val layoutId: Int = LayoutIds.item_notification_settings_title_description

    override val title: ObservableFieldKt<String>
        get() = titleText

    override val description: ObservableFieldKt<String>
        get() = descriptionText

    /**
     * Each bind replaces both texts, so fields left over from a previous item do not remain.
     */
    override fun bind(data: NotificationSettingsItemWrapper) {
        super.bind(data)
        val item = data.item
        if (item !is NotificationSettingsItem.TitleDescription) {
            return
        }
        title.set(stringProvider.getStringOrKey(item.titleTranslationKey.lowercase()))
        description.set(stringProvider.getStringOrKey(item.descriptionTranslationKey.lowercase()))
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(pParent.context)
        // The layout receives this view model through its binding and is not attached to the
        // parent.
        val binding = DataBindingUtil.inflate<ItemNotificationSettingsTitleDescriptionBinding>(
            inflater, layoutId, pParent, false
        )
        binding.setViewModel(this)
        return binding
    }

    /**
     * A TITLE_DESCRIPTION payload rebinds the row and is consumed, while any other payload returns
     * false, so the adapter calls bindItem.
     */
    override fun shouldUpdate(data: NotificationSettingsItemWrapper, payload: NotificationSettingsAdapter.Payload): Boolean {
        if (payload?.type == NotificationSettingsItemType.TITLE_DESCRIPTION) {
            bind(data)
            return true
        }
        return false
    }
}
