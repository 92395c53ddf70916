/*
 * Models the three kinds of row in a notification settings list as a closed set of data classes: a
 * group toggle, a single toggle and a title with a description. Each row reports a fixed type tag.
 * The two toggle kinds carry a preference, an on state and a uuid.
 */
package com.melneren.oneapp.ui.notification.settings.adapter

import androidx.annotation.StringRes
import java.util.UUID
import app.notification.NotificationPreference
import oneapp.domain.dto.notification.NotificationPreferenceType

sealed class NotificationSettingsItem {

    data class GroupToggle(
        val data: NotificationPreference,
        val id: String,
        val isOn: Boolean,
        val labelTranslationKey: String,
        val uuid: UUID = UUID.randomUUID()
    ) : NotificationSettingsItem() {
        override val type: NotificationSettingsItemType
            get() = NotificationSettingsItemType.GROUP_TOGGLE
    }

    /**
     * The uuid default is drawn anew per construction, so two toggles built from equal fields
     * still compare unequal, while copy() carries the uuid over and keeps a changed copy tied to
     * the same identity.
     */
    data class SingleToggle(
        val data: NotificationPreference,
        val isOn: Boolean,
        @StringRes
        val labelResId: Int,
        val toggleType: NotificationPreferenceType,
        val uuid: UUID = UUID.randomUUID()
    ) : NotificationSettingsItem() {
        override val type: NotificationSettingsItemType
            get() = NotificationSettingsItemType.SINGLE_TOGGLE
    }

    /**
     * Having no uuid, two of these built from the same pair of keys are equal.
     */
    data class TitleDescription(
        val titleTranslationKey: String,
        val descriptionTranslationKey: String
    ) : NotificationSettingsItem() {
        override val type: NotificationSettingsItemType
            get() = NotificationSettingsItemType.TITLE_DESCRIPTION
    }

    /**
     * Each subclass fixes this to one constant through a getter, so the tag is not part of a data
     * class's equality or copy parameters.
     */
    abstract val type: NotificationSettingsItemType
}
