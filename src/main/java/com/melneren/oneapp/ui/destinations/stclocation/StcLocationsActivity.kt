/*
 * Hosts the send-to-car navigation graph inside the generic nav-host layout, with a toolbar titled
 * from a string resource. Callers obtain the launch intent from createIntent.
 */
package com.melneren.oneapp.ui.destinations.stclocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

@StabilityInferred(parameters = 0)
class StcLocationsActivity : GenericNavHostActivity() {

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, StcLocationsActivity::class.java)
    }

    /**
     * The layout and the toolbar title are exposed through getters, so each read creates a fresh
     * ToolbarConfig.
     */
    override val screenBinding: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host

        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.albelio_sent_to_car)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set after super.onCreate, and the saved state is passed along so the graph
        // can restore its navigation state after recreation.
        setNavGraph(NavigationIds.send_to_car_nav_graph, savedInstanceState)
    }
}
