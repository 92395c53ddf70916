/*
 * Row kinds, whose ordinals are used as adapter view types.
 */
package com.melneren.oneapp.ui.notification.settings.adapter

enum class NotificationSettingsItemType {
    TITLE_DESCRIPTION,
    SINGLE_TOGGLE,
    GROUP_TOGGLE
}
