/*
 * Supplies the generic nav-host layout and a visible toolbar titled with the notification settings
 * string.
 */
package com.melneren.oneapp.ui.notification.settings

import android.view.View
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources3.StringResourceIds

class NotificationSettingsActivityConfig : NavHostConfig {
    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

    /**
     * A getter, so a new ToolbarConfig is built on every read.
     */
    override val uiState get() = ToolbarController.ToolbarConfig(
        View.VISIBLE,
        StringResourceIds.notifications_settings_title
    )
}
