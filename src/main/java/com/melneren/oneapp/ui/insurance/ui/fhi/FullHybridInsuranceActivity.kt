/*
 * Hosts the full hybrid insurance navigation graph in the generic nav host layout, with the
 * insurance services string as toolbar title. Callers start it through createIntent, which may
 * carry contract details JSON under "DETAILS" for the overview fragment to read.
 */
package com.melneren.oneapp.ui.insurance.ui.fhi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

class FullHybridInsuranceActivity : GenericNavHostActivity() {

    private class FullHybridInsuranceActivityConfig : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.services_insurance)
    }

    /**
     * One config instance is created per activity, and screenBinding returns that same object on
     * every read.
     */
    private val screenConfig: NavHostConfig = FullHybridInsuranceActivityConfig()

    override val screenBinding: NavHostConfig get() = screenConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set only after super.onCreate, and it receives savedInstanceState.
        setNavGraph(NavigationIds.full_hybrid_insurance_nav_graph, savedInstanceState)
    }

    companion object {
        fun createIntent(context: Context, insuranceDetails: String?) = Intent(context, FullHybridInsuranceActivity::class.java).also { intent ->
            insuranceDetails?.let { intent.putExtra("DETAILS", it) }
        }
    }
}
