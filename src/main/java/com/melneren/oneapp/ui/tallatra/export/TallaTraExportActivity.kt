/*
 * Hosts the export screen inside a generic nav host activity. It supplies the layout and toolbar
 * title through a NavHostConfig and loads the export navigation graph when created. Callers start
 * it through createIntent, which stores a boolean flag as an extra under KEY_TRIP_TYPE_ENABLED.
 */
package com.melneren.oneapp.ui.tallatra.export

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds

class TallaTraExportActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig get() = navConfig

    /**
     * An object expression whose getters build the toolbar config anew on each read.
     */
    private val navConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
        override val uiState get() = ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.drivepulse_export)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, passing the saved state through to the graph setup.
        setNavGraph(
            NavigationIds.driving_analytics_export_nav_graph,
            savedInstanceState,
        )
    }

    companion object {
        const val KEY_TRIP_TYPE_ENABLED = "trip_category_enabled"

        /**
         * Only builds the intent and does not start it; the flag is stored as a boolean extra.
         */
        fun createIntent(context: Context, tripTypeEnabled: Boolean) = Intent(context, TallaTraExportActivity::class.java).also {
            it.putExtra(KEY_TRIP_TYPE_ENABLED, tripTypeEnabled)
        }
    }
}
