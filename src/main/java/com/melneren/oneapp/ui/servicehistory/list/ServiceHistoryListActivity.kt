/*
 * Hosts the service history list screen. It gives the base activity a layout and a toolbar title
 * through screenBinding, and on creation points the navigation host at the service history list
 * graph.
 */
package com.melneren.oneapp.ui.servicehistory.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController.ToolbarConfig

class ServiceHistoryListActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarConfig
            get() = ToolbarConfig(
                resIdTitle = StringResourceIds.service_history_title
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set only after super.onCreate has run, and the saved state is passed
        // through unchanged.
        setNavGraph(NavigationIds.nav_service_history_list, savedInstanceState)
    }

    companion object {
        /**
         * Carries no extras, because the screen needs nothing from the caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ServiceHistoryListActivity::class.java)
        }
    }
}
