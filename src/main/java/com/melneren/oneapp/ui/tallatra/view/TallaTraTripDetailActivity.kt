/*
 * Shows one trip's detail through the driving analytics trip detail navigation graph and titles
 * the screen from the launch intent. createIntent stores the trip date under "toolbarTitle", so
 * that date becomes the title.
 */
package com.melneren.oneapp.ui.tallatra.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.domain.internal.vehicle.DAType
import oneapp.utilsnative.extensions.empty
import app.resources.NavigationIds

class TallaTraTripDetailActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = TallaTraTripDetailConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.driving_analytics_trip_detail_nav_graph, savedInstanceState)

        var toolbarTitle: String = String.empty
        // The title stays empty when the intent has no extras, lacks the key, or holds null under
        // it; otherwise the tripDate given to createIntent is shown unchanged.
        intent?.extras?.let {
            if (it.containsKey("toolbarTitle")) {
                toolbarTitle = it.getString("toolbarTitle") ?: String.empty
            }
        }
        setTitleText(toolbarTitle)
    }

    companion object {
        fun createIntent(context: Context, tripId: String, daType: DAType, tripDate: String): Intent {
            return Intent(context, TallaTraTripDetailActivity::class.java).apply {
                putExtra("tripId", tripId)
                putExtra("daType", daType)
                putExtra("toolbarTitle", tripDate)
            }
        }
    }
}
