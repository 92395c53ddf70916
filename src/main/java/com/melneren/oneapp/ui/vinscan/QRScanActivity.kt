/*
 * Hosts the QR scan navigation graph in a generic nav-host activity whose toolbar navigation click
 * finishes it. createIntent packs two boolean flags as extras, and onCreate passes the intent's
 * extras to the graph as arguments for its start destination.
 */
package com.melneren.oneapp.ui.vinscan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds

class QRScanActivity : GenericNavHostActivity() {

    companion object {
        private const val NAV_ICON_ID = 8

        /**
         * The extras written here reach the graph's start destination unchanged through onCreate.
         */
        fun createIntent(context: Context, isMultimediaLogin: Boolean, is21MMVehicle: Boolean): Intent {
            return Intent(context, QRScanActivity::class.java).apply {
                putExtra("multimedia_login", isMultimediaLogin)
                putExtra("21mm_vehicle", is21MMVehicle)
            }
        }
    }

    override val screenBinding = object : NavHostConfig {
        override val layoutRes = LayoutIds.activity_generic_nav_host
        // The getter builds a new ToolbarConfig on every read instead of storing one.
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(
                visibility = NAV_ICON_ID,
                navigationClickListener = { finish() }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Try to forward the arguments to the navigation graph starting destination
         */
        savedInstanceState?.putAll(intent.extras)
        // The intent extras become the start destination's arguments; on first creation
        // savedInstanceState is null, so the line above adds nothing.
        setNavGraph(NavigationIds.nav_qr_scan, intent.extras)

    }
}
