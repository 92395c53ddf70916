/*
 * Hosts the usage-based insurance screens in a generic navigation host activity. navConfig
 * supplies the layout and toolbar title, and onCreate installs the usage-based insurance nav graph
 * after the base setup has run. createIntent gives callers the intent that starts it.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

class UsageBasedInsuranceActivity : GenericNavHostActivity() {

    /**
     * The getter reads navConfig on each call rather than storing it in a backing field.
     */
    override val screenBinding: NavHostConfig get() {
        return navConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.usage_based_insurance_nav_graph, savedInstanceState)
    }

    private val navConfig = object : NavHostConfig {

        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host

        // Builds a new ToolbarConfig on every read, titled with the insurance service string.
        override val uiState: ToolbarConfig
            get() = ToolbarConfig(resIdTitle = StringResourceIds.services_insurance)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, UsageBasedInsuranceActivity::class.java)
    }
}
