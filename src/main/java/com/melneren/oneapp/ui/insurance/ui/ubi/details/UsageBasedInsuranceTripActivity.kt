/*
 * Hosts the trip-details navigation graph inside a generic nav-host screen. newIntent packs a trip
 * id and a date string into the extras. onCreate installs the graph and shows the date as the
 * toolbar title.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources.NavigationIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import oneapp.utilsnative.extensions.empty

class UsageBasedInsuranceTripActivity : GenericNavHostActivity() {

    companion object {

        /**
         * The date is stored under toolbarTitle, the key onCreate reads back. The tripId extra is
         * put in the intent but never read in this class.
         */
        fun newIntent(context: Context, tripId: String, tripDate: String): Intent {
            return Intent(context, UsageBasedInsuranceTripActivity::class.java).apply {
                putExtra("tripId", tripId)
                putExtra("toolbarTitle", tripDate)
            }
        }
    }

    override val screenBinding: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        override val uiState
            get() = ToolbarController.ToolbarConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val graphResId = NavigationIds.usage_based_insurance_trip_nav_graph
        setNavGraph(graphResId, savedInstanceState)
        var toolbarTitle = String.empty
        // If the extra is missing or holds null, the title stays empty, so setTitleText always
        // gets a non-null string.
        if (intent?.extras?.containsKey("toolbarTitle") == true) {
            toolbarTitle = intent?.extras?.getString("toolbarTitle").orEmpty()
        }
        setTitleText(toolbarTitle)
    }
}
