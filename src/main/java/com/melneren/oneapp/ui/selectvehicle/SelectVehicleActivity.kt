/*
 * Hosts the select-vehicle navigation graph in the generic nav-host layout. The toolbar is visible
 * and its title comes from a string resource. Its navigation button finishes the activity.
 * onCreate runs the base setup first, then sets the graph.
 */
package com.melneren.oneapp.ui.selectvehicle

import android.os.Bundle
import android.view.View
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

class SelectVehicleActivity : GenericNavHostActivity() {
    companion object {}

    private val navHostConfig: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        // A new ToolbarConfig is built on every read of uiState.
        override val uiState: ToolbarConfig? get() {
            return ToolbarConfig(
                    View.VISIBLE,
                    StringResourceIds.contact_us,
                    navigationClickListener = { this@SelectVehicleActivity.finish() }
            )
        }
    }

    override val screenBinding: NavHostConfig get() = navHostConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and passes savedInstanceState through unchanged.
        setNavGraph(NavigationIds.nav_select_vehicle, savedInstanceState)
    }
}
