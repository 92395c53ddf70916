/*
 * Activity that hosts the nav_hang_tight navigation graph inside the generic nav host layout, with
 * the toolbar hidden.
 */
package com.melneren.oneapp.ui.vinscan

import android.os.Bundle
import android.view.View
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds

/**
 * Activity hosting the "Hang tight" navigation graph.
 */
class HangTightActivity : GenericNavHostActivity() {
    override val screenBinding =
        object : NavHostConfig {
            override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
            // Built anew on each read; the navigation click closes the activity even though the
            // toolbar is hidden.
            override val uiState get() = ToolbarController.ToolbarConfig(
                    visibility = View.GONE,
                    navigationClickListener = {
                        finish()
            })
        }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate; the saved state goes along with the graph id.
        setNavGraph(NavigationIds.nav_hang_tight, savedInstanceState)
    }
}
