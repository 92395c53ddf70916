/*
 * Hosts the nav_vin_scan navigation graph inside the shared generic nav host layout, with the
 * toolbar hidden. Callers build the launch intent through Launcher.createIntent.
 */
package com.melneren.oneapp.ui.vinscan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.screens.NavHostConfig

class VINScanActivity : GenericNavHostActivity() {

    companion object Launcher {

        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, VINScanActivity::class.java)
    }

    override val screenBinding: NavHostConfig = object : NavHostConfig {

        override val layoutRes: Int get() {
            return LayoutIds.activity_generic_nav_host
        }

        // This is a getter, so each read builds a new config. Its navigation click finishes the
        // activity, although visibility is GONE.
        override val uiState: ToolbarController.ToolbarConfig? get() {
            return ToolbarController.ToolbarConfig(navigationClickListener = { finish() }, visibility = View.GONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The super call must run first. savedInstanceState is passed on so the graph can restore
        // its state.
        super.onCreate(savedInstanceState)
        // set the base graph
        setNavGraph(NavigationIds.nav_vin_scan, savedInstanceState)
    }
}
