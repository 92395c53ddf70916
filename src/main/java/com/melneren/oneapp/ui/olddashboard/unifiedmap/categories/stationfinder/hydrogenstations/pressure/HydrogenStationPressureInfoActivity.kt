/*
 * Hosts the hydrogen station pressure information screen in a generic navigation-host activity,
 * supplying its layout and a toolbar titled with the pressure label.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.pressure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds

class HydrogenStationPressureInfoActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = PressureInfoNavConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing savedInstanceState lets the navigation host restore its back stack after
        // recreation, and calling it after super.onCreate means the layout is already set.
        setNavGraph(NavigationIds.nav_hydrogen_pressure_info, savedInstanceState)
    }

    private class PressureInfoNavConfig : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host

        /**
         * A new toolbar config is built on each read of this property.
         */
        override val uiState: ToolbarController.ToolbarConfig get() {
            return ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.hydrogennetwork_station_details_pressure_label
            )
        }
    }

    companion object {
        /**
         * The intent carries no extras, so the screen needs no input arguments.
         */
        fun createIntent(context: Context): Intent = Intent(context, HydrogenStationPressureInfoActivity::class.java)
    }
}
