/*
 * Hosts the warning list navigation graph inside the shared nav host activity. It supplies the
 * layout and toolbar title through a NavHostConfig and installs the graph in onCreate. Callers
 * start it with newIntent, which passes the warning list as a JSON string extra.
 */
package com.melneren.oneapp.ui.draveria.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources.NavigationIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController

class DraveRiaListActivity : GenericNavHostActivity() {

    /**
     * A single object is created for the activity, and screenBinding returns this same instance
     * every time.
     */
    private val config: NavHostConfig = object : NavHostConfig {

        override val layoutRes: Int get() =
            LayoutIds.activity_generic_nav_host

        // This is a getter, so each read builds a new ToolbarConfig with the list title.
        override val uiState: ToolbarController.ToolbarConfig? get() =
            ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.vhr_warning_list_title
            )
    }

    companion object {

        /**
         * The extra key must match "warningListJson", the key read by DraveRiaListFragment
         * and DraveRiaListFragmentArgs.
         */
        fun newIntent(context: Context, warningJson: String): Intent {
            val intent = Intent(context, DraveRiaListActivity::class.java)
            intent.putExtra("warningListJson", warningJson)
            return intent
        }
    }

    override val screenBinding: NavHostConfig
        get() = config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and passes savedInstanceState along with the graph id.
        setNavGraph(NavigationIds.nav_warning_lights_list, savedInstanceState)
    }
}
