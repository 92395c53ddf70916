/*
 * Hosts the learn-more navigation graph in the generic nav-host layout, with a toolbar titled from
 * a string resource. Callers start it through the intent built by its companion.
 */
package com.melneren.oneapp.ui.tallatra.learnmore

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melneren.oneapp.base.activity.GenericNavHostActivity

import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

import app.screens.NavHostConfig

import oneapp.utils.bases.ToolbarController.ToolbarConfig

class TallaTraLearnMoreActivity : GenericNavHostActivity() {
    private val navConfig: NavHostConfig = NavConfig()

    /**
     * Returns the same NavConfig instance on every access.
     */
    override val screenBinding: NavHostConfig get() {
        return navConfig
    }

    /**
     * Runs after the superclass setup, and passes savedInstanceState on to setNavGraph.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.driving_analytics_learn_more_nav_graph, savedInstanceState)
    }

    private class NavConfig : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarConfig
            get() = ToolbarConfig(resIdTitle = StringResourceIds.drivepulse_learn_more_title)

        /**
         * Keeps the interface's default redirect rule.
         */
        override fun isRedirectToLogin() = super.isRedirectToLogin()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TallaTraLearnMoreActivity::class.java)
        }
    }

}
