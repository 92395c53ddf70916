/*
 * Hosts the manual VIN entry navigation graph inside the shared generic nav-host activity. It
 * supplies a toolbar configuration with the enter-VIN title whose action closes the activity, and
 * it loads the graph on creation.
 */
package com.melneren.oneapp.ui.addvehicle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController

class AddVINManualEntryActivity: GenericNavHostActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, AddVINManualEntryActivity::class.java)
    }
    override val screenBinding get() = config
    private val config = object: NavHostConfig {
        override val layoutRes = LayoutIds.activity_generic_nav_host
        // This is a getter, so a new ToolbarConfig is built on every read rather than once. The
        // trailing lambda is the toolbar action, which finishes this activity.
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(
                View.VISIBLE,
                StringResourceIds.enterVIN_screen_title) {
                finishActivity()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state is passed through so the nav host can restore the graph after recreation
        // instead of always starting at its root.
        setNavGraph(NavigationIds.nav_add_vin_manual_entry, savedInstanceState)
    }

    private fun AddVINManualEntryActivity.finishActivity() {
        finish()
    }
}
