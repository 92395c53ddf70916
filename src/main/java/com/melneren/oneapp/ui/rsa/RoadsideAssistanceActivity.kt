/*
 * Hosts the roadside assistance navigation graph in the generic nav-host activity. A NavHostConfig
 * supplies the layout and a visible toolbar whose navigation click finishes the activity. The
 * nav_rsa graph is set once the base onCreate has run, and createIntent builds the launch intent.
 */
package com.melneren.oneapp.ui.rsa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

@StabilityInferred(parameters = 0)
class RoadsideAssistanceActivity : GenericNavHostActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RoadsideAssistanceActivity::class.java)
        }
    }

    private val navHostConfig: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() {
            return LayoutIds.activity_generic_nav_host
        }

        // A new ToolbarConfig is built each time this getter is read.
        override val uiState: ToolbarController.ToolbarConfig? get() {
            return ToolbarController.ToolbarConfig(
                    View.VISIBLE,
                    resIdTitle = StringResourceIds.rsa_title,
                    navigationClickListener = { finish() }
            )
        }
    }

    override val screenBinding: NavHostConfig get() = navHostConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state is handed on with the graph id so the base activity receives it when
        // setting up navigation.
        setNavGraph(NavigationIds.nav_rsa, savedInstanceState)
    }
}
