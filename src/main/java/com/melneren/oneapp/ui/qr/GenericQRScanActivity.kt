/*
 * Hosts the QR scan navigation graph inside the shared nav host layout, with a visible toolbar
 * whose navigation button closes the activity. Callers build the launch intent through
 * createIntent. onCreate then hands the intent extras, including that config string, to the graph
 * as its start arguments.
 */
package com.melneren.oneapp.ui.qr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.NavigationIds
import app.resources.LayoutIds
import app.resources2.ColorResources
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class GenericQRScanActivity : GenericNavHostActivity() {
    override val screenBinding = object : NavHostConfig {
        override val layoutRes: Int get() {
            return LayoutIds.activity_generic_nav_host
        }

        override val uiState: ToolbarController.ToolbarConfig? get() = ToolbarController.ToolbarConfig(visibility = View.VISIBLE, navigationClickListener = { finish() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null, so the safe call skips the copy.
        savedInstanceState?.putAll(intent.extras)
        setNavGraph(NavigationIds.nav_generic_qr_scan, intent.extras)
        // The black toolbar background is applied while the screen is created, before it is shown.
        applyToolbarConfig(ToolbarController.ToolbarConfig(backgroundColor = ColorResources.OA_blackFull))
    }

    companion object {
        fun createIntent(context: Context, config: String): Intent {
            // The config string is stored under the "config" key, which the graph later reads from
            // its start arguments.
            return Intent(context, GenericQRScanActivity::class.java).putExtra("config", config)
        }
    }
}
