/*
 * Hosts the TallaTra settings navigation graph in a generic nav-host activity with the
 * activity_generic_nav_host layout and a toolbar titled by drivepulse_preferences. Callers start
 * it through createIntent, whose two feature flags the settings fragment reads back as
 * TallaTraSettingsFragmentArgs.
 */
package com.melneren.oneapp.ui.tallatra.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds

class TallaTraSettingsActivity : GenericNavHostActivity() {

    private val config: TallaTraSettingsConfig = TallaTraSettingsConfig()
    override val screenBinding: NavHostConfig
        get() = config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate and passes savedInstanceState on to setNavGraph.
        setNavGraph(NavigationIds.driving_analytics_settings_nav_graph, savedInstanceState)
    }

    private class TallaTraSettingsConfig : NavHostConfig {
        override val layoutRes: Int = LayoutIds.activity_generic_nav_host
        /**
         * Declared as a getter, so each read builds a new ToolbarConfig.
         */
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.drivepulse_preferences)
    }

    companion object {
        fun createIntent(context: Context, tripsCategoryEnabled: Boolean, tripsExportEnabled: Boolean): Intent =
            Intent(context, TallaTraSettingsActivity::class.java).apply {
                // These keys must match the ones TallaTraSettingsFragmentArgs.fromBundle
                // reads. A flag that is missing is read as false.
                putExtra("tripsCategoryEnabled", tripsCategoryEnabled)
                putExtra("tripsExportEnabled", tripsExportEnabled)
            }
    }
}
