/*
 * The activity that hosts the notification settings screen inside the shared navigation-host
 * activity, with layout and toolbar taken from NotificationSettingsActivityConfig.
 */
package com.melneren.oneapp.ui.notification.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import app.resources.NavigationIds

class NotificationSettingsActivity : GenericNavHostActivity() {

    /**
     * This config is read by the base activity to pick its layout and toolbar.
     */
    override val screenBinding: NavHostConfig = NotificationSettingsActivityConfig()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationSettingsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate; passing savedInstanceState lets the graph restore its back
        // stack on recreation.
        setNavGraph(NavigationIds.nav_notiifcation_settings, savedInstanceState)
    }
}
