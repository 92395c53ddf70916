/*
 * Hosts a navigation graph behind a toolbar. The activity hands the base class a NavHostConfig
 * that names the generic nav host layout and a visible toolbar with a fixed title. Pressing the
 * toolbar's navigation button finishes the activity. After the base onCreate runs, the nav_osb_web
 * graph is installed, and the saved state is passed along with it.
 */
package com.melneren.oneapp.ui.osb.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

@StabilityInferred(parameters = 0)
class OSBWelcomeScreenActivity : GenericNavHostActivity() {


    /**
     * Both members are getters, so a fresh ToolbarConfig is built each time uiState is read. The
     * close lambda it holds calls finish() on this activity.
     */
    private val navHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
        override val uiState get() = ToolbarController.ToolbarConfig(
            visibility = View.VISIBLE,
            resIdTitle = StringResourceIds.service_schedule_title,
            navigationClickListener = { finish() },
        )
    }
    override val screenBinding: NavHostConfig get() = navHostConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_osb_web,savedInstanceState)
    }


    companion object {

        /**
         * Builds a plain explicit intent with no extras, because the activity needs no arguments
         * to start.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, OSBWelcomeScreenActivity::class.java)
    }
}
