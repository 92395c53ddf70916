/*
 * Hosts the favorites navigation graph in the generic nav-host activity. onCreate installs the
 * graph after the superclass setup, and the screen binding supplies the shared host layout with a
 * toolbar titled from a string resource.
 */
package com.melneren.oneapp.ui.destinations.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

class FavoriteActivity : GenericNavHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base activity is set up before the graph is assigned,
        // and the saved state is passed along unchanged.
        setNavGraph(NavigationIds.favorites_nav_graph, savedInstanceState)
    }

    override val screenBinding: NavHostConfig get() = navConfig

    /**
     * Built once per activity, but each getter read creates a new toolbar config object.
     */
    private val navConfig: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        override val uiState: ToolbarController.ToolbarConfig? get() =
            ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.albelio_favourites)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FavoriteActivity::class.java)
    }

}
