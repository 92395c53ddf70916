/*
 * Hosts the vehicle status navigation graph in the generic nav-host layout, under a visible
 * toolbar with the car status title whose callback finishes the activity.
 */
package com.melneren.oneapp.ui.vehiclestatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

class VehicleStatusActivity : GenericNavHostActivity() {

    private val activityConfig: NavHostConfig = object : NavHostConfig {

        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        // A getter rather than a stored value, so each read builds a new ToolbarConfig; the
        // trailing lambda closes this activity.
        override val uiState: ToolbarController.ToolbarConfig? get() =
            ToolbarController.ToolbarConfig(View.VISIBLE, resIdTitle = StringResourceIds.carstatus_title) {
                finish()
            }
    }

    override val screenBinding: NavHostConfig get() = activityConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base activity is set up before the graph is attached;
        // savedInstanceState is forwarded unchanged.
        setNavGraph(NavigationIds.nav_vehicle_status, savedInstanceState)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen needs no arguments from the
         * caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, VehicleStatusActivity::class.java)
        }
    }
}
